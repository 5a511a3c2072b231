/*
 * Checks the M3U sign-in path from the login screen against a local stub server. The empty compose
 * rule launches no activity, so the test starts MainActivity itself through ActivityScenario once
 * the stub's URL is in the system property. It picks the M3U option, types a playlist URL and
 * presses LOAD PLAYLIST. It then waits for a session saved with the M3U_URL auth mode. It also
 * checks that the stub received the playlist request.
 */
package app.home

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.network.HostSetting
import app.parental.SessionStore
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StubServer

/** From the login screen, the "🔗 M3U URL" option opens the playlist screen, whose URL loads into HOME. */
@RunWith(AndroidJUnit4::class)
class PlaylistScreenTest {
    private val server = StubServer.start(0).also { System.setProperty(HostSetting.PROPERTY, it.baseUrl()) }

    @get:Rule val rule = createEmptyComposeRule()
    @get:Rule(order = -2) val applies = SnapshotApplyRule()

    /**
     * Stays null if the test fails before launch, so stop() can skip closing it.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    @After fun stop() {
        scenario?.close()
        server.stop()
    }

    @Test fun m3uUrlFromLoginLoadsThePlaylist() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("🔗 M3U URL").performClick()
        // onNode needs exactly one match, so the screen must show a single editable text field
        // here.
        rule.onNode(hasSetTextAction()).performTextInput("http://m3u.example/playlist.m3u")
        rule.onNodeWithText("LOAD PLAYLIST").performClick()
        val sessions = SessionStore(ApplicationProvider.getApplicationContext())
        // Saved only once the playlist has loaded; HOME then opens (behind the free session's ads).
        rule.waitUntil(20_000) { sessions.loadSession() != null }
        assertEquals(AuthMode.M3U_URL, sessions.loadSession()?.authMode)
        // The typed URL names another host, yet the stub must have logged the request for that
        // path.
        assertTrue(server.requests().any { it.path() == "/playlist.m3u" })
    }
}
