package app.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.parental.SessionStore
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.ui.MainActivity
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** SETTINGS, opened from HOME with a saved session, against the stand-in servers. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class SettingsScreenTest {
    private val server = startStub()
    private val sessions = SessionStore(ApplicationProvider.getApplicationContext()).also { saveDemoSession(it) }

    @get:Rule val rule = createEmptyComposeRule()
    @get:Rule(order = -2) val applies = SnapshotApplyRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After fun stop() {
        scenario?.close()
        server.stop()
    }

    /** Waits, running what other threads post to the main looper (the check's result, the install). */
    private fun waitOnMainLooper(condition: () -> Boolean) = rule.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    /** Launches the app at HOME, once its catalogue is synced, and opens SETTINGS. */
    private fun openSettings(): MainActivity {
        lateinit var activity: MainActivity
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        rule.waitForText("Local News")
        rule.onNode(hasText("⚙", substring = true)).performClick()
        rule.waitForText("⚙️ SETTINGS")
        return activity
    }

    @Test fun backReturnsHome() {
        openSettings()
        rule.onNodeWithText("BACK").performClick()
        rule.waitForText("Local News")
    }

    /** Log out clears the saved session and shows the login screen. */
    @Test fun logoutShowsLogin() {
        openSettings()
        click("LOGOUT & CLEAR SAVED CREDENTIALS")
        rule.waitForText("AUTHENTICATE")
        assertNull(sessions.loadSession())
    }

    /** "Check for Updates" says up to date, then offers a newer version that "Remind me later" puts off. */
    @Test fun checkForUpdates() {
        openSettings()
        click("Check for Updates")
        waitOnMainLooper { ShadowToast.getTextOfLatestToast() == "EvA IPTV is up to date (v1.2.1)" }
        server.setLatestVersionCode(122)
        click("Check for Updates")
        waitOnMainLooper { rule.onAllNodesWithText("Update Available").fetchSemanticsNodes().isNotEmpty() }
        // The card's version pill (UpdateVersionText) and its rows (ContentDispatcher 1).
        rule.onNode(hasText(" → ", substring = true)).assertExists()
        rule.onNodeWithText("Current Version").assertExists()
        rule.onNodeWithText("Remind me later").performClick()
        rule.waitForText("Update Available", shown = false)
    }

    /** A forced update found at the start offers no "Remind me later"; Download hands the APK to the installer. */
    @Test fun forcedUpdateAtStartDownloadsAndInstalls() {
        server.setLatestVersionCode(122)
        server.setForceUpdate(true)
        lateinit var activity: MainActivity
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        shadowOf(activity.packageManager).setCanRequestPackageInstalls(true)
        rule.waitForText("Update Available")
        rule.onNodeWithText("Remind me later").assertDoesNotExist()
        rule.onNodeWithText("Download").performClick()
        waitOnMainLooper { shadowOf(activity).peekNextStartedActivity() != null }
        val install = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.selsatec.iptv.fileprovider", install.data!!.authority)
        assertTrue(server.requests().any { it.path() == "/downloads/app.apk" })
    }

    /** The URL dialog takes only an http(s) URL; the playlist loads and HOME opens with it. */
    @Test fun m3uUrlLoadsThePlaylist() {
        openSettings()
        click("🔗 Load Custom M3U / Playlist URL")
        val field = rule.onNode(hasSetTextAction())
        field.performTextInput("ftp://m3u.example/playlist.m3u")
        click("LOAD PLAYLIST")
        rule.onNodeWithText("LOAD PLAYLIST").assertExists()
        field.performTextReplacement("http://m3u.example/playlist.m3u")
        click("LOAD PLAYLIST")
        rule.waitForText("Local News")
        assertEquals(AuthMode.M3U_URL, sessions.loadSession()?.authMode)
        assertTrue(server.requests().any { it.path() == "/playlist.m3u" })
    }

    /** The picked local M3U file is imported and HOME shows its channel. */
    @Test fun localM3uFileIsImported() {
        val activity = openSettings()
        click("📂 Local M3U File")
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).nextStartedActivityForResult.intent.action)
        val file = File(activity.cacheDir, "picked.m3u")
        file.writeText("#EXTM3U\n#EXTINF:-1 group-title=\"Mine\",My Local Channel\nhttp://tv.example/1.ts\n")
        rule.runOnIdle { activity.documentPickedHandler!!.invoke(Uri.fromFile(file)) }
        rule.waitForText("My Local Channel")
        assertEquals(AuthMode.LOCAL_M3U, sessions.loadSession()?.authMode)
    }

    /** "Dump & Flush Logs to Server Now" uploads the saved logs in one batch. */
    @Test fun logDumpUploadsToServer() {
        val activity = openSettings()
        // A report saved while the server was out of reach (one it took at once is not kept).
        File(activity.filesDir, "eva_crash_logs").apply { mkdirs() }.resolve("telemetry_1_1.json")
            .writeText(JSONObject().put("log_entry", JSONObject().put("error_message", "[SETTINGS_TEST] saved before the dump")).toString())
        click("Dump & Flush Logs to Server Now")
        rule.waitForText("Synced! Local logs pruned (>3d). Server keeps 7-day archive.")
        rule.waitUntil(10_000) {
            server.requests().any { it.path() == "/api/telemetry/dump" && "batch_size" in it.body() && "SETTINGS_TEST" in it.body() }
        }
    }

    /** The DNS choice is kept as the resolver's DoH URL. */
    @Test fun dnsChoiceIsSaved() {
        val activity = openSettings()
        click("Google Public DNS 8.8.8.8 (Secure DoH)")
        rule.waitForText("Google 8.8.8.8")
        assertEquals("https://dns.google/dns-query", activity.dnsProvider.provider)
    }

    /** DEVELOPER shows the About card, whose portal link opens the official website. */
    @Test fun aboutOpensTheWebsite() {
        val activity = openSettings()
        click("DEVELOPER")
        rule.waitForText("Sample Software Co.")
        rule.onNodeWithText("🌐 www.site.example/app").performClick()
        assertEquals("https://www.site.example/app/", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** EXIT closes the app. */
    @Test fun exitFinishes() {
        val activity = openSettings()
        click("EXIT")
        assertTrue(activity.isFinishing)
    }
}
