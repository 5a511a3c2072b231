/*
 * Launches MainActivity under preset app IDs and checks what startup does for each one. It covers
 * an administrator's PIN and PIN block, a remote config that reaches the ads manager and the
 * telemetry logger, and a blocked-device card. Each test writes its ID into the ads engine's
 * shared preferences before launch, so the app presents that ID to the server. After each test the
 * scenario is closed and the server stopped.
 */
package app.home

import android.content.Context
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.network.HostSetting
import com.selsatec.iptv.core.ads.AdSessionManager
import com.selsatec.iptv.core.domain.model.AdConfig
import com.selsatec.iptv.core.logging.CrashTelemetryLogger
import com.selsatec.iptv.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import stubs.StubServer

/** At start the device registers with the backend, takes an administrator's PIN and PIN block, or a device block. */
@RunWith(AndroidJUnit4::class)
class DeviceStartupTest {
    private val server = StubServer.start(0).also { System.setProperty(HostSetting.PROPERTY, it.baseUrl()) }

    @get:Rule val rule = createEmptyComposeRule()
    @get:Rule(order = -2) val applies = SnapshotApplyRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After fun stop() {
        scenario?.close()
        server.stop()
    }

    private fun launchAs(appId: String): MainActivity {
        // commit() writes synchronously, so the ID is stored before the activity starts and reads
        // it.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("eva_iptv_ads_engine_prefs", 0)
            .edit().putString("eva_unique_app_id", appId).commit()
        lateinit var activity: MainActivity
        // onActivity runs its block before returning, so activity is assigned by the time it is
        // returned.
        scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        return activity
    }

    @Test fun startRegistersTheDeviceAndAppliesTheAdminPin() {
        val activity = launchAs("EVA-TV-PINLOCK1")
        rule.waitUntil(10_000) { activity.parentalControls.pin == "4321" }
        assertTrue(activity.parentalControls.state.value.isPinBlockedByAdmin)
        assertTrue(server.requests().any { it.path() == "/api/v1/iptv/device/sync" && it.header("X-App-Id") == "EVA-TV-PINLOCK1" })
    }

    /** The remote config's ads block reaches AdSessionManager, its logging block's upload URL the telemetry logger. */
    @Test fun startAppliesTheRemoteConfig() {
        val activity = launchAs("EVA-TV-CONFIG1")
        // getDeclaredField with isAccessible set lets the test read fields that are not public. A
        // renamed field makes this throw before any waiting starts.
        val adConfig = AdSessionManager::class.java.getDeclaredField("adConfig").apply { isAccessible = true }
        val uploadUrl = CrashTelemetryLogger::class.java.getDeclaredField("uploadUrl").apply { isAccessible = true }
        rule.waitUntil(10_000) {
            // The wait ends only when both values match at once, because the remote config may be
            // applied some time after launch.
            adConfig.get(activity.adSessionManager) == AdConfig(true, 3, 2, 3, "", "") &&
                uploadUrl.get(CrashTelemetryLogger) == server.baseUrl() + "/api/telemetry/dump"
        }
    }

    /** A device the administrator blocked sees only the blocked card with its reason and App ID. */
    @Test fun blockedDeviceSeesOnlyTheBlockedCard() {
        launchAs("EVA-TV-BLOCKED1")
        // Fetching all matching nodes returns an empty list while the card is not yet shown. A
        // single-node lookup would throw instead.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Blocked by Administrator")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("App ID: EVA-TV-BLOCKED1").assertExists()
        rule.onNodeWithText("AUTHENTICATE").assertDoesNotExist()
    }
}
