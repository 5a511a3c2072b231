/*
 * Declares favorites storage: writes and a one-shot membership check suspend through a
 * Continuation. FavoriteEntity lists, filtered by type or not, and a membership check are also
 * returned as Flows for callers to collect.
 */
package com.selsatec.iptv.core.data.db;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface FavoriteDao {

    Object addFavorite(FavoriteEntity favorite, Continuation<? super Unit> continuation);

    Object removeFavorite(String id, Continuation<? super Unit> continuation);

    Object removeFavoriteById(String id, Continuation<? super Unit> continuation);

    Flow<List<FavoriteEntity>> getAllFavorites();

    Flow<List<FavoriteEntity>> getFavoritesByType(String type);

    Object isFavoriteSync(String id, Continuation<? super Boolean> continuation);

    Flow<Boolean> isFavorite(String id);
}
