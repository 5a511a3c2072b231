package app.home

import android.view.KeyEvent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.parental.SessionStore
import com.selsatec.iptv.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The login chain's trimming, the low-RAM toggle, the media keys, the update card, CLEAR LOGS, the announcement
 * and the settings tab's LOCKED ITEMS.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class SettingsExtrasTest {
    private val server = startStub()
    private val sessions = SessionStore(ApplicationProvider.getApplicationContext())

    @get:Rule val rule = createEmptyComposeRule()
    @get:Rule(order = -2) val applies = SnapshotApplyRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After fun stop() {
        scenario?.close()
        server.stop()
    }

    private fun launch(saved: Boolean = true): MainActivity {
        if (saved) saveDemoSession(sessions)
        lateinit var activity: MainActivity
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        return activity
    }

    /** AUTHENTICATE goes through LoginSubmitAction, which trims what was typed, to LoginHandler and LoginAction. */
    @Test fun typedSpacesAreTrimmedBeforeLogin() {
        launch(saved = false)
        rule.onAllNodes(hasSetTextAction())[0].performTextInput(" demo ")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("demo123 ")
        rule.onNodeWithText("AUTHENTICATE").performScrollTo().performClick()
        rule.waitUntil(20_000) { sessions.loadSession() != null }
        assertEquals("demo", sessions.loadSession()?.username)
    }

    /** The settings' LOW-RAM toggle saves the override the player reads. */
    @Test fun lowRamToggleIsSaved() {
        launch()
        rule.waitForText("Local News")
        rule.onNode(hasText("⚙", substring = true)).performClick()
        rule.waitForText("LOW-RAM TV BOX HARDWARE ACCELERATION")
        rule.onNodeWithText("DISABLED").performScrollTo().performClick()
        rule.waitForText("ENABLED")
        assertTrue(sessions.isLowRamModeOverride(false))
    }

    /** A remote's media key reaches the hook the shown screen set on the activity. */
    @Test fun mediaNextKeyReachesTheHook() {
        val activity = launch()
        rule.waitForText("Local News")
        var pressed = 0
        scenario!!.onActivity {
            activity.onMediaNextKey = { pressed++; Unit }
            activity.window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT))
        }
        assertEquals(1, pressed)
    }

    /** The update dialog shows the update's details (UpdateDetailsContent). */
    @Test fun updateDialogShowsWhatsNew() {
        server.setLatestVersionCode(122)
        launch()
        rule.waitForText("What's New")
        rule.onNodeWithText("Latest Version").assertExists()
    }

    /** CLEAR LOGS prunes the local crash/telemetry logs older than three days. */
    @Test fun clearLogsPrunesOldLogs() {
        val activity = launch()
        rule.waitForText("Local News")
        rule.onNode(hasText("⚙", substring = true)).performClick()
        rule.waitForText("CLEAR LOGS")
        val old = File(activity.filesDir, "eva_crash_logs").apply { mkdirs() }.resolve("old.json")
        old.writeText("{}")
        old.setLastModified(System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000)
        rule.onNodeWithText("CLEAR LOGS").performScrollTo().performClick()
        rule.waitUntil(20_000) { !old.exists() }
    }

    /** The remote config's announcement is shown and dismissed. */
    @Test fun announcementIsShown() {
        server.setHasAlert(true)
        launch()
        rule.waitForText("Local stand-in server.")
        rule.onNodeWithText("OK").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Welcome").fetchSemanticsNodes().isEmpty() }
    }

    /** SettingsContent's LOCKED ITEMS opens the parental panel's locked & hidden items behind the PIN. */
    @Test fun lockedItemsAsksForThePin() {
        launch()
        rule.waitForText("Local News")
        rule.onNode(hasText("⚙", substring = true)).performClick()
        rule.onNodeWithText("LOCKED ITEMS (0)").performScrollTo().performClick()
        "0000".forEach { rule.onAllNodes(hasText(it.toString()) and hasAnyAncestor(isDialog())).onFirst().performClick() }
        rule.waitForText("UNLOCK / UNHIDE ALL")
    }
}
