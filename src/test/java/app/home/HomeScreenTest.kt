/*
 * Drives HOME with a saved demo session against the StubServer. The tests cover syncing through
 * the header ⟳, recovering from a refused account, switching tabs and categories, exiting, and
 * paging the channel grid. Most tests call sync first so that the catalogue holds the server's
 * channels. One test then writes rows straight into the repository's database to build a category
 * larger than the first page.
 */
package app.home

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.sync.ChannelSyncRepository
import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.data.db.ChannelEntity
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** HOME with a saved session, its catalogue synced from the stand-in panel through the header's ⟳. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class HomeScreenTest {
    /**
     * saveDemoSession runs before the rule launches the activity, so the app opens at HOME.
     * startStub switches popup and banner ads off.
     */
    private val server = startStub().also { saveDemoSession() }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule(order = -2) val applies = SnapshotApplyRule()

    @After fun stop() = server.stop()

    /**
     * Seeing "Local News" is taken as the sign that the synced catalogue has reached the screen.
     */
    private fun sync() {
        rule.onNodeWithText("⟳").performClick()
        rule.waitForText("Local News")
    }

    /** A refused account's sync shows "⚠️ PLAYLIST SYNC ERROR" (PlaylistPanelContent); its retry syncs again. */
    @Test fun syncErrorPanelRetries() {
        sync()
        // Replacing the stored session with the disabled account makes the next ⟳ sync send
        // credentials the server refuses.
        rule.activity.sessionStore.saveSession(UserSession(AuthMode.BRANDED_XTREAM, "disabled", "disabled123", "https://portal.example"))
        rule.onNodeWithText("⟳").performClick()
        rule.waitForText("⚠️ PLAYLIST SYNC ERROR")
        // Counts the requests that carry the disabled username. Retry is proven when the count
        // rises above the value taken before the click.
        val asked = { server.requests().count { it.query()?.contains("username=disabled") == true } }
        val before = asked()
        rule.onNodeWithText("🔄  RETRY SYNC NOW").performScrollTo().performClick()
        rule.waitFor { asked() > before }
    }

    /** The Movies tab lists the panel's movies in place of the live channels. */
    @Test fun moviesTabShowsMovies() {
        sync()
        rule.onNodeWithText("Blockbuster Movies").performClick()
        rule.waitForText("Sample Movie")
        rule.waitForText("Local News", shown = false)
    }

    /** HOME's header ✕ closes the app, as SETTINGS' EXIT does. */
    @Test fun headerExitClosesTheApp() {
        rule.waitForText("✕")
        rule.onNodeWithText("✕").performClick()
        // isFinishing is read right after the click, so the exit must take effect within the
        // click's handling.
        assertTrue(rule.activity.isFinishing)
    }

    /** A category lists only its own channels. */
    @Test fun categoryShowsOnlyItsChannels() {
        sync()
        rule.onNodeWithText("Sports").performClick()
        rule.waitForText("Local News", shown = false)
        rule.waitForText("Local Sports")
    }

    /** The grid shows 50 channels, "LOAD MORE" the rest. */
    @Test fun loadMoreShowsTheRest() {
        sync()
        val db = (rule.activity.iptvRepository as ChannelSyncRepository).database
        runBlocking {
            // A category with 51 channels is one more than the 50 the grid shows at first. The
            // button should therefore read "1 REMAINING".
            db.categoryDao().insertCategories(listOf(CategoryEntity("1", "Many", "LIVE", 51)))
            // Names are zero-padded, so channel 7 is "Channel 07" and the last is "Channel 51".
            db.channelDao().insertChannels((1..51).map { ChannelEntity("c$it", it, "Channel %02d".format(it), "http://tv.example/$it.ts", categoryId = "1") })
        }
        rule.waitForText("Many")
        rule.onNodeWithText("Many").performClick()
        // The last scrollable node is taken as the channel grid. Scrolling it to a node reaches
        // items that are not yet composed.
        val list = rule.onAllNodes(hasScrollToNodeAction()).onLast()
        rule.waitForText("51 Available")
        list.performScrollToNode(hasText("LOAD MORE (1 REMAINING) ▼"))
        // "Channel 51" must be absent before the click, which shows the grid stopped at 50.
        rule.waitForText("Channel 51", shown = false)
        rule.onNodeWithText("LOAD MORE (1 REMAINING) ▼").performClick()
        list.performScrollToNode(hasText("Channel 51"))
    }
}
