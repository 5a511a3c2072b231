package com.selsatec.iptv.core.data.db;

import R2.e_2;

import java.util.List;

import s2.o_2;

import w2.d_2;

public interface ChannelDao {

    Object insertChannels(List<ChannelEntity> channels, d_2<? super o_2> continuation);

    Object clearChannels(d_2<? super o_2> continuation);

    e_2 getChannelsByCategory(String categoryId);

    /**
     * Takes the same categoryId as getChannelsByCategory but returns o1.d_2 rather than e_2.
     */
    o1.d_2 getChannelsByCategoryPaged(String categoryId);

    e_2 getFavoriteChannels();

    Object setFavorite(String channelId, boolean favorite, d_2<? super o_2> continuation);

    e_2 searchChannelsFts(String query);

    e_2 searchChannelsFallback(String query);

    e_2 getAllChannels();

    Object getChannelCount(d_2<? super Integer> continuation);
}
