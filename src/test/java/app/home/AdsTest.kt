package app.home

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.network.HostSetting
import app.playback.ShadowCodecs
import com.selsatec.iptv.core.ads.AdDisplayState
import com.selsatec.iptv.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer
import java.time.Duration

/** A new user signed in with an unpaid account sees the stand-in backend's pre-roll, popup and banner ads. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class AdsTest {
    private val server = StubServer.start(0).also {
        ShadowCodecs.register()
        System.setProperty(HostSetting.PROPERTY, it.baseUrl())
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After fun stop() = server.stop()

    private fun waitFor(done: () -> Boolean) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun requested(path: String, text: String = "") =
        server.requests().any { it.path() == path && ((it.query() ?: "") + (it.body() ?: "")).contains(text) }

    private fun signIn() {
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("demo")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("demo123")
        rule.onNodeWithText("AUTHENTICATE").performScrollTo().performClick()
        waitFor { shown("Local News") }
    }

    /** J52: signing in (setUserVipStatus) fetches the ad payload as a non-VIP and fills the popup and banner. */
    @Test fun signInPrefetchesAds() {
        signIn()
        waitFor { rule.activity.adSessionManager.activeBannerAd.value != null }
        assertTrue(requested("/api/v1/iptv/ads", "is_vip=0"))
        assertTrue(rule.activity.adSessionManager.activePopupAd.value != null)
    }

    /** J54: the popup shows its notice and QR; CLOSE dismisses it and reports the view. */
    @Test fun popupShowsAndCloses() {
        signIn()
        waitFor { shown("Hello from the local server") }
        rule.onNodeWithText("SPONSOR NOTICE").assertExists()
        rule.onNodeWithText("CLOSE").performClick()
        waitFor { !shown("Hello from the local server") && requested("/api/v1/iptv/analytics", "popup_view") }
    }

    /** J55: the banner shows on HOME and hides itself after ten seconds. */
    @Test fun bannerShowsThenHides() {
        signIn()
        waitFor { shown("Local Banner") }
        rule.mainClock.advanceTimeBy(11_000)
        waitFor { !shown("Local Banner") }
    }
}
