/*
 * Writes categories, channels, a favourite and a movie into an in-memory EvaDatabase and reads
 * each back through the DAOs' flows, including a full-text channel search. The reads use first()
 * on each flow, so every check sees the rows as they stand after all the inserts.
 */
package com.selsatec.iptv.core.data.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** EvaDatabase_Impl's schema and the DAOs' own queries, on an in-memory database. */
@RunWith(RobolectricTestRunner::class)
class EvaDatabaseTest {
    @Test
    fun storesAndReadsBackCatalogueAndFavouritesAndSearchesChannels() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // allowMainThreadQueries lets the blocking DAO calls run on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, EvaDatabase::class.java).allowMainThreadQueries().build()
        try {
            // The VOD category is inserted too, so that the LIVE query must filter it out.
            db.categoryDao().insertCategories(listOf(CategoryEntity("news", "News", "LIVE"), CategoryEntity("film", "Films", "VOD")))
            db.channelDao().insertChannels(listOf(
                ChannelEntity(id = "c1", name = "World News HD", streamUrl = "http://h/1.ts", categoryId = "news", categoryName = "News"),
                ChannelEntity(id = "c2", name = "Sport One", streamUrl = "http://h/2.ts", categoryId = "news", categoryName = "News")
            ))
            // A favourite is keyed by its stream URL, which isFavorite looks up below.
            val fav = FavoriteEntity(streamUrl = "http://h/1.ts", streamId = "c1", name = "World News HD", addedAt = 5L)
            db.favoriteDao().addFavorite(fav)
            val movie = VodMovieEntity(id = "m1", streamId = 7, title = "Film", posterUrl = "http://h/p.png", streamUrl = "http://h/7.mp4", categoryId = "film")
            db.vodMovieDao().insertMovies(listOf(movie))

            assertEquals(listOf("News"), db.categoryDao().getCategoriesByType("LIVE").first().map { it.name })
            // Channels come back in name order, not in the order they were inserted.
            assertEquals(listOf("Sport One", "World News HD"), db.channelDao().getChannelsByCategory("news").first().map { it.name })
            assertEquals(listOf(fav), db.favoriteDao().getAllFavorites().first())
            // isFavorite is looked up by stream URL, not by channel id.
            assertTrue(db.favoriteDao().isFavorite("http://h/1.ts").first())
            assertEquals(listOf(movie), db.vodMovieDao().getMoviesByCategory("film").first())
            // The full-text query world* is a prefix match, and it finds World News HD despite the
            // difference in case, but not Sport One.
            assertEquals(listOf("c1"), db.channelDao().searchChannelsFts("world*").first().map { it.id })
        } finally {
            // The database is closed even when an assertion fails.
            db.close()
        }
    }
}
