/*
 * Runs ChannelSyncRepository.refreshCatalog three times on one in-memory Room database, against a
 * StubServer, with a Retrofit XtreamCodesApi client. The first run is an Xtream account that syncs
 * live channels, categories, movies and series. The second is an expired account, which must fail
 * with the server's message. The third is an M3U URL session. Each check reads rows back through
 * the DAOs' flows, so the order of the runs decides what the tables hold.
 */
package app.sync

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.HostSetting
import com.selsatec.iptv.core.data.db.EvaDatabase
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.core.network.api.XtreamCodesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.StubServer

/** Xtream sync (and its account gate) and M3U URL through refreshCatalog, against the stub panel. */
@RunWith(RobolectricTestRunner::class)
class ChannelSyncRepositoryTest {
    @Test
    fun refreshCatalogSyncsXtreamRefusesExpiredAndLoadsM3uUrl() = runBlocking {
        val server = StubServer.start(0)
        // The property is set before any request so that HostSetting sends requests to this
        // server; the finally block clears it again.
        System.setProperty(HostSetting.PROPERTY, server.baseUrl())
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), EvaDatabase::class.java).build()
        try {
            // The base URL is the portal's host, and the HostSetting interceptor on the client
            // routes the calls to the stub.
            val api = Retrofit.Builder().baseUrl("https://portal.example/")
                .client(OkHttpClient.Builder().addInterceptor(HostSetting).build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(XtreamCodesApi::class.java)
            val repo = ChannelSyncRepository(db, api)
            fun xtream(user: String, pass: String) = UserSession(AuthMode.BRANDED_XTREAM, user, pass, "https://portal.example")

            // The progress callback is ignored, and success holds Unit.
            assertEquals(Result.success(Unit), repo.refreshCatalog(xtream("demo", "demo123")) { _, _ -> })
            // Live channel ids are the stream ids with a live_ prefix, for example 1001 becomes
            // live_1001.
            assertEquals(listOf("live_1001", "live_1002", "live_1003", "live_1004"), db.channelDao().getAllChannels().first().map { it.id }.sorted())
            // mapChannelEntity builds the stream URL from the session's portal, username, password
            // and stream id, as in /live/demo/demo123/1001.ts.
            assertEquals("https://portal.example/live/demo/demo123/1001.ts", repo.mapChannelEntity(db.channelDao().getChannelsByCategory("101").first()[0]).streamUrl)
            assertEquals(listOf("101", "102", "103"), db.categoryDao().getCategoriesByType("LIVE").first().map { it.id }.sorted())
            assertEquals(listOf("201", "202"), db.categoryDao().getCategoriesByType("VOD").first().map { it.id }.sorted())
            assertEquals(listOf("vod_2001", "vod_2002"), db.vodMovieDao().getAllMovies().first().map { it.id }.sorted())
            assertEquals(listOf("series_3001"), db.seriesDao().getAllSeries().first().map { it.id })

            val expired = repo.refreshCatalog(xtream("expired", "expired123")) { _, _ -> }
            // Failure comes back as a Result carrying the panel's refusal message, not as a thrown
            // exception.
            assertEquals("Auth failed: Account expired", expired.exceptionOrNull()?.message)

            // The playlist URL is on the portal host, so it is also answered by the stub.
            val m3u = UserSession(AuthMode.M3U_URL, m3uUrl = "https://portal.example/playlist.m3u")
            assertEquals(Result.success(Unit), repo.refreshCatalog(m3u) { _, _ -> })
            // The playlist's stream URLs point at the stub's /media/ path, and that prefix is
            // stripped so the test can compare the paths that remain.
            assertEquals(listOf("live/1001.ts", "live/1002.ts", "live/1003.m3u8", "live/1004.ts"),
                db.channelDao().getAllChannels().first().map { it.streamUrl.removePrefix(server.baseUrl() + "/media/") }.sorted())
            // After the M3U load, no rows with the Xtream vod_ ids are left in the movie table.
            assertEquals(0, db.vodMovieDao().getAllMovies().first().count { it.id.startsWith("vod_") })
        } finally {
            // Cleanup runs even if an assertion fails, so the next test class gets no open
            // database, running server or leftover property.
            db.close()
            server.stop()
            System.clearProperty(HostSetting.PROPERTY)
        }
    }
}
