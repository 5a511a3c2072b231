/*
 * Checks TV pairing end to end against a local stub server, with a Robolectric television
 * configuration. The test reads the pairing code from the activity's app id and expects it on the
 * login screen. A first PAIR press comes before the code is confirmed, and the screen must still
 * offer PAIR afterwards. The stub is then told the code is confirmed, and PAIR is pressed again.
 * The stored session must become the VIP user.
 */
package app.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.network.HostSetting
import app.parental.SessionStore
import com.selsatec.iptv.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.StubServer
import java.net.URL

/** On a TV the login screen shows a pairing code and QR; once the phone confirms the code, PAIR signs in as VIP. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
class PairingTest {
    /**
     * Runs at construction, before any rule starts the activity, so the stub's base URL is already
     * in the system property when MainActivity launches.
     */
    private val server = StubServer.start(0).also { System.setProperty(HostSetting.PROPERTY, it.baseUrl()) }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * A lower order than the default makes this rule wrap outside the compose rule.
     */
    @get:Rule(order = -2) val applies = SnapshotApplyRule()

    @After fun stop() = server.stop()

    @Test fun confirmedCodeSignsInAsVip() {
        // The code is whatever follows the last '-' of the id, so "A-B-C" gives "C".
        val code = rule.activity.adSessionManager.getUniqueAppId().substringAfterLast('-')
        rule.onNodeWithText(code).assertExists()
        rule.onNodeWithText("PAIR").performClick()
        // Before confirmation, PAIR stays on screen instead of signing in.
        rule.onNodeWithText("PAIR").assertExists()
        // readBytes waits for the full response, so the confirmation is done before the second
        // PAIR.
        URL("${server.baseUrl()}/api/v1/iptv/pairing/confirm?code=$code&username=vip&password=vip123").readBytes()
        rule.onNodeWithText("PAIR").performClick()
        val sessions = SessionStore(ApplicationProvider.getApplicationContext())
        // Sign-in finishes asynchronously, so the store is polled for up to ten seconds.
        rule.waitUntil(10_000) { sessions.loadSession() != null }
        assertEquals("vip", sessions.loadSession()?.username)
        assertTrue(sessions.loadSession()!!.isVip)
    }
}
