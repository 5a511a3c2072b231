package app.home

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selsatec.iptv.core.ads.AdDisplayState
import com.selsatec.iptv.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A new user signed in with an unpaid account sees the stand-in backend's pre-roll, popup and banner ads. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class AdsTest {
    private val server = startStub(ads = true)

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule(order = -2) val applies = SnapshotApplyRule()

    @After fun stop() = server.stop()

    private fun requested(path: String, vararg texts: String) =
        server.requests().any { r -> r.path() == path && texts.all { ((r.query() ?: "") + (r.body() ?: "")).contains(it) } }

    private fun signIn() {
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("demo")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("demo123")
        rule.onNodeWithText("AUTHENTICATE").performScrollTo().performClick()
        rule.waitFor { rule.shown("Local News") }
    }

    /** Closes the popup ad that comes after signing in and lets the banner hide itself, so that neither takes the clicks. */
    private fun closePopup() {
        rule.waitFor { rule.shown("CLOSE") }
        rule.onNodeWithText("CLOSE").performClick()
        rule.mainClock.advanceTimeBy(11_000)
    }

    /** Signing in (setUserVipStatus) fetches the ad payload as a non-VIP and fills the popup and banner. */
    @Test fun signInPrefetchesAds() {
        signIn()
        rule.waitFor { rule.activity.adSessionManager.activeBannerAd.value != null }
        assertTrue(requested("/api/v1/iptv/ads", "is_vip=0"))
        assertTrue(rule.activity.adSessionManager.activePopupAd.value != null)
    }

    /** The popup shows its notice and QR; CLOSE dismisses it and reports the view. */
    @Test fun popupShowsAndCloses() {
        signIn()
        rule.waitFor { rule.shown("Hello from the local server") }
        rule.onNodeWithText("SPONSOR NOTICE").assertExists()
        rule.onNodeWithText("CLOSE").performClick()
        rule.waitFor { !rule.shown("Hello from the local server") && requested("/api/v1/iptv/analytics", "popup_view") }
    }

    /** The banner shows on HOME and hides itself after ten seconds. */
    @Test fun bannerShowsThenHides() {
        signIn()
        rule.waitFor { rule.shown("Local Banner") }
        rule.mainClock.advanceTimeBy(11_000)
        rule.waitFor { !rule.shown("Local Banner") }
    }

    /** A banner click reports the click (ad_click of the banner) and opens the banner's link. */
    @Test fun bannerClickOpensItsLink() {
        signIn()
        rule.waitFor { rule.shown("CLOSE") }
        rule.onNodeWithText("CLOSE").performClick()
        rule.waitFor { rule.shown("Local Banner") }
        rule.onNodeWithText("Local Banner").performClick()
        rule.waitFor { requested("/api/v1/iptv/analytics", "\"ad_click\"", "\"ad_type\":\"banner\"") }
        assertEquals(server.baseUrl() + "/ads/page.html", shadowOf(rule.activity).nextStartedActivity.dataString)
    }

    /** The new user's first channel switch shows the pre-roll with its countdown and sponsor; "Skip Ad" ends it. */
    @Test fun channelSwitchShowsPreRoll() {
        signIn()
        closePopup()
        rule.onNodeWithText("Local News").performClick()
        rule.waitFor { rule.shown("Skip in", substring = true) }
        rule.onNodeWithText("SPONSORED • Featured Partner").assertExists()
        rule.waitFor { rule.shown("Skip Ad") }
        rule.onNodeWithText("Skip Ad").performClick()
        rule.waitFor { rule.activity.adSessionManager.adState.value == AdDisplayState.Idle }
    }

    /** SETTINGS' App ID chip opens the referral panel, whose Apply sends the friend's code and shows the answer. */
    @Test fun referralPanelAppliesCode() {
        signIn()
        closePopup()
        rule.onNode(hasText("⚙", substring = true)).performClick()
        rule.waitFor { rule.shown("⚙️ SETTINGS") }
        rule.onNodeWithText("My App ID", substring = true).performScrollTo().performClick()
        rule.waitFor { rule.shown("APP ID & AD-FREE REWARDS") }
        rule.onNodeWithText(rule.activity.adSessionManager.getUniqueAppId()).assertExists()
        rule.onNode(hasSetTextAction() and hasText("DEMO-TV-XXXXXXXX")).performTextInput("eva-tv-nobody")
        rule.onNodeWithText("Apply").performScrollTo().performClick()
        rule.waitFor { rule.shown("Invalid invite code") }
        assertTrue(requested("/api/v1/iptv/referral/apply", "EVA-TV-NOBODY"))
    }

    /** SETTINGS shows the unpaid account's status and offers the upgrade. */
    @Test fun settingsShowsSponsoredStatus() {
        signIn()
        rule.onNode(hasText("⚙", substring = true)).performClick()
        rule.waitFor { rule.shown("FREE (SPONSORED)") }
        rule.onNodeWithText("UPGRADE TO VIP").assertExists()
    }
}
