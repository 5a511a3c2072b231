package com.selsatec.iptv.core.data.db;

import R2.e_2;

import s2.o_2;

import w2.d_2;

public interface FavoriteDao {

    Object addFavorite(FavoriteEntity favorite, d_2<? super o_2> continuation);

    Object removeFavorite(String id, d_2<? super o_2> continuation);

    Object removeFavoriteById(String id, d_2<? super o_2> continuation);

    e_2 getAllFavorites();

    e_2 getFavoritesByType(String type);

    /**
     * This takes a continuation and returns Object, the shape of a Kotlin suspend function.
     * isFavorite below takes no continuation.
     */
    Object isFavoriteSync(String id, d_2<? super Boolean> continuation);

    e_2 isFavorite(String id);
}
