package app.home

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.sync.ChannelSyncRepository
import com.selsatec.iptv.core.ads.AdDisplayState
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Multi-view, resume position, the aspect ratio on the view and the player's keys. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class MultiViewTest {
    private val server = startStub().also { saveDemoSession() }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule(order = -2) val applies = SnapshotApplyRule()

    @After fun stop() = server.stop()

    private val player get() = rule.activity.playerManager!!

    /** Picks [name] on HOME (after the pre-roll ad, the first time) and waits until it plays. */
    private fun play(name: String, ad: Boolean = true) {
        rule.waitFor { rule.shown(name) }
        rule.onNodeWithText(name).performClick()
        if (ad) {
            rule.waitFor { rule.shown("Skip Ad") }
            rule.onNodeWithText("Skip Ad").performClick()
            rule.waitFor { rule.activity.adSessionManager.adState.value == AdDisplayState.Idle }
            // The popup that came with the pre-roll is closed, and the banner hides itself.
            if (rule.shown("CLOSE")) rule.onNodeWithText("CLOSE").performClick()
            rule.mainClock.advanceTimeBy(11_000)
        }
        rule.waitFor { player.playbackState.value.isPlaying }
    }

    private fun panel() {
        if (!rule.shown("Settings")) rule.onRoot().performClick()
        rule.waitFor { rule.shown("Settings") }
        rule.onNodeWithText("Settings").performClick()
        rule.waitFor { rule.shown("VOLUME GAIN BOOST") }
    }

    /**
     * The panel's Multi-View shows the list's channels in 4 tiles, the first one audible; a tap on another tile
     * moves the sound to it, 2x leaves 2 tiles with the first one audible again, and a double tap plays that tile
     * full screen. The 18+ channel, which would ask for the PIN, fills no tile.
     */
    @Test fun multiView() {
        play("Local News")
        panel()
        rule.onNodeWithText("\u229E Multi-View").performClick()
        rule.waitFor { rule.shown("MULTI-VIEW ARENA") && (rule.activity.playbackHelper?.managers?.size ?: 0) >= 2 }
        val helper = rule.activity.playbackHelper!!
        assertTrue(helper.managers.none { it.currentUrl.endsWith("/1004.ts") })
        assertEquals(listOf(1f, 0f), helper.managers.take(2).map { it.player!!.volume })
        rule.onNodeWithTag("multiview_tile_1").performClick()
        assertEquals(listOf(0f, 1f), helper.managers.take(2).map { it.player!!.volume })
        rule.onNodeWithText("2x").performClick()
        rule.waitFor { helper.managers.size == 2 && helper.managers[0].player?.volume == 1f }
        val url = helper.managers[1].currentUrl
        rule.onNodeWithTag("multiview_tile_1").performClick()
        rule.onNodeWithTag("multiview_tile_1").performClick()
        rule.waitFor { player.currentUrl == url && player.playbackState.value.isPlaying }
        assertTrue(rule.shown("Back"))
    }

    /** Leaving a movie saves its position (ResumeDao), and playing it again seeks there. */
    @Test fun resumePosition() {
        rule.waitFor { rule.shown("Blockbuster Movies") }
        rule.onNodeWithText("Blockbuster Movies").performClick()
        play("Sample Movie")
        panel()
        rule.onNodeWithText("10 \u23E9").performClick()
        rule.waitFor { player.player!!.currentPosition > 1000 }
        rule.waitFor {
            if (!rule.shown("Blockbuster Movies")) rule.activity.onBackPressedDispatcher.onBackPressed()
            rule.shown("Blockbuster Movies")
        }
        val dao = (rule.activity.iptvRepository as ChannelSyncRepository).database.resumeDao()
        rule.waitFor { (runBlocking { dao.getResumePosition("vod_2001") } ?: 0L) > 1000 }
        val saved = runBlocking { dao.getResumePosition("vod_2001") }!!
        rule.onNodeWithText("Blockbuster Movies").performClick()
        // The featured card may name the movie too; the grid's tile is the clickable one.
        val tile = hasText("Sample Movie") and hasClickAction()
        rule.waitFor { rule.onAllNodes(tile).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(tile).performClick()
        rule.waitFor { player.player!!.currentPosition >= saved - 100 }
    }

    /** The chosen ratio reaches the picture: Fill stretches it, 4:3 gives it a 4:3 frame. */
    @Test fun aspectRatioOnView() {
        play("Local News")
        panel()
        rule.onNodeWithText("\uD83D\uDCD0 Fit").performClick()
        rule.waitFor { playerView().resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FILL }
        rule.onNodeWithText("\uD83D\uDCD0 Fill").performClick()
        rule.onNodeWithText("\uD83D\uDCD0 16:9").performClick()
        rule.waitFor { rule.shown("\uD83D\uDCD0 4:3") && playerView().let { it.width * 3 == it.height * 4 && it.width < 960 } }
    }

    private fun playerView(): PlayerView {
        fun find(v: View): PlayerView? = v as? PlayerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(rule.activity.window.decorView)!!
    }

    /** With the overlay hidden, D-pad up plays the next channel of the list. */
    @Test fun dpadUpNextChannel() {
        play("Local News")
        rule.waitFor { !rule.shown("Settings") }
        val first = player.currentUrl
        rule.runOnUiThread {
            rule.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
            rule.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP))
        }
        rule.waitFor { player.currentUrl != first && player.playbackState.value.isPlaying }
    }
}
