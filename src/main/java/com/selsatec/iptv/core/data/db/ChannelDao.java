/*
 * Declares channel storage and lookup: inserts, clearing, favourite updates and the count are
 * suspending calls taking a Continuation, while category, favourite, search and full listings
 * return Flows, plus one PagingSource for paged category browsing.
 */
package com.selsatec.iptv.core.data.db;

import kotlinx.coroutines.flow.Flow;

import androidx.paging.PagingSource;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ChannelDao {

    Object insertChannels(List<ChannelEntity> channels, Continuation<? super Unit> continuation);

    Object clearChannels(Continuation<? super Unit> continuation);

    Flow<List<ChannelEntity>> getChannelsByCategory(String categoryId);

    /**
     * Takes the same categoryId as getChannelsByCategory but returns PagingSource rather than Flow.
     */
    PagingSource<Integer, ChannelEntity> getChannelsByCategoryPaged(String categoryId);

    Flow<List<ChannelEntity>> getFavoriteChannels();

    Object setFavorite(String channelId, boolean favorite, Continuation<? super Unit> continuation);

    Flow<List<ChannelEntity>> searchChannelsFts(String query);

    /**
     * Has the same signature as searchChannelsFts, so callers can switch between the two search
     * paths without changing how results are consumed.
     */
    Flow<List<ChannelEntity>> searchChannelsFallback(String query);

    Flow<List<ChannelEntity>> getAllChannels();

    Object getChannelCount(Continuation<? super Integer> continuation);
}
