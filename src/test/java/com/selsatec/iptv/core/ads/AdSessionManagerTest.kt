/*
 * Runs AdSessionManager against a StubServer in three ways: device sync with referral codes, PIN
 * and admin block; the channel-switch ad gate for VIP and free users; and the rotating ad before
 * and after the server makes a device ad-free. managerFor writes an app id into the shared ads
 * prefs and builds a new manager, so that key holds whichever id was written last. The ad tests
 * depend on the main looper for coroutine resumes, which waitOnMain runs by hand.
 */
package com.selsatec.iptv.core.ads

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.HostSetting
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** AdSessionManager against the stand-in backend: device sync, the channel-switch ad gate and the rotating ad. */
@RunWith(RobolectricTestRunner::class)
class AdSessionManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * These are the prefs the manager reads, so the test can set the app id and the last-ad time
     * directly.
     */
    private val prefs = context.getSharedPreferences("eva_iptv_ads_engine_prefs", Context.MODE_PRIVATE)
    private val client = OkHttpClient.Builder().addInterceptor(HostSetting).build()
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty(HostSetting.PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        System.clearProperty(HostSetting.PROPERTY)
        server.stop()
    }

    private fun managerFor(appId: String): AdSessionManager {
        // commit writes synchronously, so the id is stored before the manager is constructed.
        prefs.edit().putString("eva_unique_app_id", appId).commit()
        return AdSessionManager(context, client)
    }

    @Test
    fun deviceSyncTakesTheServersReferralPinAndBlockState() = runBlocking {
        // The friend device is synced first so that its code exists on the server when the invitee
        // applies it.
        managerFor("EVA-TV-FRIEND01").syncDeviceWithServerSuspend()
        // The referral code is sent in lower case with spaces, and it comes back as
        // EVA-TV-FRIEND01, trimmed and upper case.
        val invitee = managerFor("EVA-TV-INVITEE1").syncDeviceWithServerSuspend(explicitRefCode = " eva-tv-friend01 ")
        assertEquals("EVA-TV-FRIEND01", invitee.referredByCode)

        val manager = managerFor("EVA-TV-FRIEND01")
        // The client sends revision 2 with pinChanged, and the server answers with revision 3.
        val state = manager.syncDeviceWithServerSuspend(currentPin = "1234", clientPinRevision = 2, pinChanged = true)
        assertEquals("EVA-TV-FRIEND01", state.appId)
        assertEquals(1, state.verifiedReferralsCount)
        // One verified referral and four remaining make five, the number of invitees the ad-free
        // test below uses.
        assertEquals(4, state.referralsRemaining)
        assertEquals("1234", state.assignedPin)
        assertEquals(3, state.pinRevision)
        assertFalse(state.isSyncing)
        assertEquals(state, manager.deviceSyncState.value)
        // The header is matched without regard to case, because HTTP header names are
        // case-insensitive.
        assertTrue(server.requests().last { it.path() == "/api/v1/iptv/device/sync" }.headers().keys.any { it.equals("X-Apk-Hash", true) })

        val blocked = managerFor("EVA-TV-BLOCKED1").syncDeviceWithServerSuspend()
        assertTrue(blocked.isBlockedByAdmin)
        assertEquals("Blocked for testing", blocked.blockReason)
    }

    @Test
    fun vipSeesNoChannelSwitchAdWhileAFreeUserGetsOneEveryThirdSwitch() {
        val manager = managerFor("EVA-MB-FREE0001")
        manager.setUserVipStatus(true)
        // No ad was ever shown, so a free user would be due one now.
        assertFalse(manager.shouldShowAdOnChannelSwitch())
        manager.setUserVipStatus(false)
        assertTrue(manager.shouldShowAdOnChannelSwitch())

        // An ad counts as just shown, so of the next four switches only the third one shows an ad.
        prefs.edit().putLong("last_ad_shown_ts", System.currentTimeMillis()).commit()
        assertEquals(listOf(false, false, true, false), List(4) { manager.shouldShowAdOnChannelSwitch() })
    }

    /** Runs the main looper (the ad coroutines resume there) until [done], for at most 10 s. */
    private fun waitOnMain(done: () -> Boolean) {
        // The server answers on other threads, so the loop idles the main looper and sleeps
        // between checks until the condition holds or 10 s pass.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aDeviceTheServerMakesAdFreeIsShownNoAdFromTheQueueAnEarlierFetchCached() {
        val manager = managerFor("EVA-MB-REWARD01")
        // Before any reward, the rotating ad reaches ShowingVideoAd, and reset returns the manager
        // to its starting state.
        manager.triggerRotatingAd()
        waitOnMain { manager.adState.value is AdDisplayState.ShowingVideoAd }
        assertTrue(manager.adState.value is AdDisplayState.ShowingVideoAd)
        manager.reset()

        // Five invitees apply its code, and the server's referral reward makes the device ad-free.
        repeat(5) { runBlocking { managerFor("EVA-MB-INVITEE$it").syncDeviceWithServerSuspend(explicitRefCode = "EVA-MB-REWARD01") } }
        // Each managerFor call overwrote the app id, so it is set back to the rewarded device
        // before the next trigger.
        prefs.edit().putString("eva_unique_app_id", "EVA-MB-REWARD01").commit()
        manager.triggerRotatingAd()
        // NO_FILL in an analytics request is how the test sees that the manager chose to show
        // nothing.
        val noFill = { server.requests().any { it.path() == "/api/v1/iptv/analytics" && it.body().contains("NO_FILL") } }
        // The wait ends on either outcome, so a wrongly shown ad fails the next assertions instead
        // of timing out.
        waitOnMain { manager.adState.value != AdDisplayState.Idle || noFill() }
        assertTrue(manager.deviceSyncState.value.adFree)
        assertEquals(AdDisplayState.Idle, manager.adState.value)
        assertTrue(noFill())
    }
}
