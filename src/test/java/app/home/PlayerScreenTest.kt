package app.home

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.media3.common.Player
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.network.HostSetting
import app.parental.SessionStore
import app.playback.ShadowCodecs
import com.selsatec.iptv.core.ads.AdDisplayState
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer
import java.time.Duration

/** The PLAYER screen, reached from HOME with a saved session, playing the stand-in panel's streams on shadow codecs. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class PlayerScreenTest {
    private val server = StubServer.start(0).also {
        ShadowCodecs.register()
        System.setProperty(HostSetting.PROPERTY, it.baseUrl())
        SessionStore(ApplicationProvider.getApplicationContext())
            .saveSession(UserSession(AuthMode.BRANDED_XTREAM, "demo", "demo123", "https://portal.example"))
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After fun stop() = server.stop()

    /** Waits for [done], letting the main looper's clock run (the player's and the ad's timers wait on it). */
    private fun waitFor(done: () -> Boolean) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private val player get() = rule.activity.playerController!!

    /** Picks [name] on HOME; a new user first sees the pre-roll ad, skipped once it allows, then the stream plays. */
    private fun play(name: String) {
        waitFor { shown(name) }
        rule.onNodeWithText(name).performClick()
        waitFor { shown("Skip Ad") }
        rule.onNodeWithText("Skip Ad").performClick()
        waitFor { player.playbackState.value.isPlaying && rule.activity.adSessionManager.adState.value == AdDisplayState.Idle }
    }

    /** J23: a channel picked on HOME plays on the PLAYER screen. */
    @Test fun channelPlays() {
        play("Local News")
        rule.onNodeWithText("Local News").assertExists()
        rule.onNodeWithText("LIVE STREAMING").assertExists()
    }

    /** Shows the overlay's controls (a tap on the picture toggles them). */
    private fun controls() {
        if (!shown("Settings")) rule.onRoot().performClick()
        waitFor { shown("Settings") }
    }

    /** J24: Pause and Play act on the player; Next plays the next channel of HOME's list; Back pauses and returns to HOME. */
    @Test fun transportAndNavigation() {
        play("Local News")
        controls()
        rule.onNodeWithText("Pause").performClick()
        waitFor { shown("Play") }
        assertFalse(player.player!!.playWhenReady)
        rule.onNodeWithText("Play").performClick()
        waitFor { player.player!!.playWhenReady }
        rule.onNodeWithText("Next").performClick()
        // The next channel in HOME's list; the clip is short, so it may already have played to its end.
        waitFor { player.currentUrl.endsWith("/1003.ts") && player.player!!.playbackState >= Player.STATE_READY }
        controls()
        rule.onNodeWithText("Local Sports").assertExists()
        rule.onNodeWithText("Back").performClick()
        waitFor { shown("World News") }
        assertFalse(player.player!!.playWhenReady)
    }
}
