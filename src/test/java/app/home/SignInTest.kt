/*
 * Signs in from the login screen of a freshly launched MainActivity against a StubServer and
 * checks the three results the user depends on: what SessionStore saved, whether the login screen
 * is still shown and how many channels the repository holds. Each test starts its own server on a
 * free port and points HostSetting at it before the activity exists. signIn types into the first
 * two editable fields and presses AUTHENTICATE. Session saving and catalogue sync finish after the
 * click, so every check waits on its own condition before it asserts.
 */
package app.home

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.network.HostSetting
import app.parental.SessionStore
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StubServer

/** Sign-in from the login screen against the stand-in panel: VIP login, a refused account, free mode, auto-login. */
@RunWith(AndroidJUnit4::class)
class SignInTest {
    /**
     * Port 0 takes any free port, and the system property gives HostSetting this server's URL
     * before MainActivity makes its first request.
     */
    private val server = StubServer.start(0).also { System.setProperty(HostSetting.PROPERTY, it.baseUrl()) }
    private val sessions = SessionStore(ApplicationProvider.getApplicationContext())

    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Order -2 runs this rule outside the compose rule, which keeps the default order of -1.
     */
    @get:Rule(order = -2) val applies = SnapshotApplyRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After fun stop() {
        scenario?.close()
        server.stop()
    }

    /**
     * The scenario is kept so that stop() can close it after each test.
     */
    private fun launch(): MainActivity {
        lateinit var activity: MainActivity
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        return activity
    }

    private fun signIn(user: String, pass: String) {
        // Index 0 is the first editable field on the login screen and index 1 the second, so the
        // username must come before the password there.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(user)
        rule.onAllNodes(hasSetTextAction())[1].performTextInput(pass)
        rule.onNodeWithText("AUTHENTICATE").performScrollTo().performClick()
    }

    /**
     * runBlocking lets the test read the repository's count straight from the test thread.
     */
    private fun channelCount(activity: MainActivity) = runBlocking { activity.iptvRepository.getChannelCount() }

    @Test fun vipLoginSyncsTheCatalogueAndSavesTheSession() {
        val activity = launch()
        signIn("demo", "demo123")
        // The session is saved after sign-in, so the test waits for it before it reads the
        // username.
        rule.waitUntil(10_000) { sessions.loadSession() != null }
        assertEquals("demo", sessions.loadSession()?.username)
        // The catalogue check comes only after the login button has gone, when the test expects
        // the sync to have run.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("AUTHENTICATE").fetchSemanticsNodes().isEmpty() }
        assertEquals(4, channelCount(activity))
    }

    @Test fun expiredAccountIsRefusedAndStaysOnLogin() {
        val activity = launch()
        signIn("expired", "expired123")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Auth failed: Account expired")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("AUTHENTICATE").assertExists()
        assertNull(sessions.loadSession())
        // A refused account leaves the catalogue empty, and no channels are written.
        assertEquals(0, channelCount(activity))
    }

    @Test fun watchFreeEntersFreeModeWithAds() {
        val activity = launch()
        rule.onNodeWithText("WATCH FREE").performScrollTo().performClick()
        rule.waitUntil(10_000) { sessions.loadSession() != null }
        assertEquals(AuthMode.FREE_MODE, sessions.loadSession()?.authMode)
        assertTrue(channelCount(activity) > 0)
        // In free mode the ad manager has no ad-free period active.
        assertTrue(!activity.adSessionManager.isAdFreeActive())
    }

    @Test fun savedSessionStartsAtHomeAndSyncsAnEmptyCatalogue() {
        // A saved session is in place before launch, so the app skips the login screen and syncs
        // the catalogue.
        saveDemoSession(sessions)
        val activity = launch()
        rule.waitUntil(10_000) { channelCount(activity) == 4 }
        rule.onNodeWithText("AUTHENTICATE").assertDoesNotExist()
    }
}
