package app.home

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.network.HostSetting
import app.parental.SessionStore
import app.sync.ChannelSyncRepository
import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.data.db.ChannelEntity
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.StubServer

/** HOME with a saved session, its catalogue synced from the stand-in panel through the header's ⟳ (J14). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class HomeScreenTest {
    private val server = StubServer.start(0).also {
        System.setProperty(HostSetting.PROPERTY, it.baseUrl())
        it.setPopupAndBanner(false)
        SessionStore(ApplicationProvider.getApplicationContext())
            .saveSession(UserSession(AuthMode.BRANDED_XTREAM, "demo", "demo123", "https://portal.example"))
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule(order = -2) val applies = SnapshotApplyRule()

    @After fun stop() = server.stop()

    private fun waitForText(text: String, shown: Boolean = true) = rule.waitUntil(20_000) {
        rule.retryEmptyHomeList()
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == shown
    }

    private fun sync() {
        rule.onNodeWithText("⟳").performClick()
        waitForText("Local News")
    }

    /** J16: the Movies tab lists the panel's movies in place of the live channels. */
    @Test fun moviesTabShowsMovies() {
        sync()
        rule.onNodeWithText("Blockbuster Movies").performClick()
        waitForText("Sample Movie")
        waitForText("Local News", shown = false)
    }

    /** J17: a category lists only its own channels. */
    @Test fun categoryShowsOnlyItsChannels() {
        sync()
        rule.onNodeWithText("Sports").performClick()
        waitForText("Local News", shown = false)
        waitForText("Local Sports")
    }

    /** J20: the grid shows 50 channels, "LOAD MORE" the rest. */
    @Test fun loadMoreShowsTheRest() {
        sync()
        val db = (rule.activity.iptvRepository as ChannelSyncRepository).database
        runBlocking {
            db.categoryDao().insertCategories(listOf(CategoryEntity("1", "Many", "LIVE", 51)))
            db.channelDao().insertChannels((1..51).map { ChannelEntity("c$it", it, "Channel %02d".format(it), "http://tv.example/$it.ts", categoryId = "1") })
        }
        waitForText("Many")
        rule.onNodeWithText("Many").performClick()
        val list = rule.onAllNodes(hasScrollToNodeAction()).onLast()
        waitForText("51 Available")
        list.performScrollToNode(hasText("LOAD MORE (1 REMAINING) ▼"))
        waitForText("Channel 51", shown = false)
        rule.onNodeWithText("LOAD MORE (1 REMAINING) ▼").performClick()
        list.performScrollToNode(hasText("Channel 51"))
    }
}
