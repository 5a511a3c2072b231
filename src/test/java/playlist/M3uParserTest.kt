/*
 * Feeds a four-entry M3U playlist to M3uParser.parsePlaylist and checks how the entries are split
 * into channels, movies and series. It checks which fields are read from the EXTINF attributes and
 * the title after the comma. It also checks which categories come out, with which type and adult
 * flag. The progress callback must report exactly once, with 100.
 */
package playlist

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class M3uParserTest {

    @Test
    fun parsesLiveMovieSeriesAndAdultEntries() {
        // Two /live/ entries, one /movie/ and one /series/. The asserts below expect 2 channels, 1
        // movie and 1 series.
        val m3u = """
            #EXTM3U
            #EXTINF:-1 tvg-id="news.one" tvg-name="News One" tvg-logo="http://img/news.png" group-title="News" catchup="append" catchup-days="3",News One
            http://host/live/u/p/1.ts
            #EXTINF:-1 tvg-name="Big Film" tvg-logo="http://img/film.jpg" group-title="Movies",Big Film
            http://host/movie/u/p/2.mkv
            #EXTINF:-1 tvg-name="Drama Show" tvg-logo="http://img/show.jpg" group-title="Series;Drama",Drama Show
            http://host/series/u/p/3.ts
            #EXTINF:-1 tvg-id="late.tv" group-title="Adult XXX",Late TV
            http://host/live/u/p/4.ts
        """.trimIndent()
        val progress = mutableListOf<Int>()

        // Only the callback's first argument is collected. The second is ignored.
        val parsed = M3uParser.parsePlaylist(m3u.byteInputStream()) { p, _ -> progress += p }

        // Destructuring needs at least two channels. The next line fixes their order as News One,
        // then Late TV.
        val (news, late) = parsed.channels
        assertEquals(listOf("News One", "Late TV"), parsed.channels.map { it.name })
        assertEquals("http://host/live/u/p/1.ts", news.streamUrl)
        assertEquals("http://img/news.png", news.logoUrl)
        assertEquals("news.one", news.epgChannelId)
        assertEquals(3, news.catchupDays)
        assertEquals("append", news.catchupSource)
        // The id is the lowercased group title here: "News" gives "news".
        assertEquals("news", news.categoryId)
        assertFalse(news.isAdult)
        // Late TV has only a tvg-id and the group "Adult XXX", yet it is expected to be both adult
        // and locked.
        assertTrue(late.isAdult && late.isLocked)

        val movie = parsed.movies.single()
        assertEquals("Big Film", movie.title)
        // The extension is expected from the URL's file suffix: 2.mkv gives mkv.
        assertEquals("mkv", movie.containerExtension)
        assertEquals("movies", movie.categoryId)

        val show = parsed.series.single()
        assertEquals("Drama Show", show.title)
        // The group "Series;Drama" is expected under the category name "Web Series & Dramas", not
        // under its own title.
        assertEquals("Web Series & Dramas", show.categoryName)

        val cats = parsed.categories.associateBy { it.id }
        // "Adult XXX" gives "adult_xxx". "Web Series & Dramas" gives "web_series___dramas": the
        // space, the ampersand and the space each become an underscore, hence three in a row.
        assertEquals(mapOf("news" to "LIVE", "movies" to "VOD", "web_series___dramas" to "SERIES", "adult_xxx" to "LIVE"),
            cats.mapValues { it.value.type })
        assertTrue(cats.getValue("adult_xxx").isAdult)
        assertFalse(cats.getValue("news").isAdult)
        assertEquals(listOf(100), progress)
    }
}
