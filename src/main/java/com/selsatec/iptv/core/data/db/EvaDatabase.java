/*
 * A RoomDatabase subclass whose abstract accessors each hand out one of its six DAOs to callers.
 */
package com.selsatec.iptv.core.data.db;

import androidx.room.RoomDatabase;

public abstract class EvaDatabase extends RoomDatabase {
    public abstract ChannelDao channelDao();
    public abstract CategoryDao categoryDao();
    public abstract ResumeDao resumeDao();
    public abstract FavoriteDao favoriteDao();
    public abstract VodMovieDao vodMovieDao();
    public abstract SeriesDao seriesDao();
}
