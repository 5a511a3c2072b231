/*
 * Runs UpdateManager.updateFlow twice, each time with a new manager sharing one OkHttpClient: the
 * first against a StubServer whose latest version matches the app's, the second after the stub's
 * latest code is raised to 122. The first run must say up to date and send the app's version code.
 * The second must offer the new version and its APK URL.
 */
package com.selsatec.iptv.core.data

import androidx.test.core.app.ApplicationProvider
import app.network.HostSetting
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** The update check, through the injected client, against the stand-in update server (latest 121, then 122 as the test sets it). */
@RunWith(RobolectricTestRunner::class)
class UpdateManagerTest {
    @Test
    fun sameVersionIsUpToDateAndHigherVersionIsOffered() = runBlocking {
        val stub = StubServer.start(0)
        // The property points the HostSetting interceptor at this stub before the client makes its
        // first request.
        System.setProperty(HostSetting.PROPERTY, stub.baseUrl())
        try {
            val client = OkHttpClient.Builder().addInterceptor(HostSetting).build()
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            // single() also fails the test if the flow emits more than one result or none.
            assertEquals(UpdateCheckResult.UpToDate, UpdateManager(context, client).updateFlow().single())
            // The request carries version_code=121, which equals the stub's latest code, so the
            // result is UpToDate.
            assertTrue(stub.requests().any { it.path() == "/api/v1/app/check-update" && "version_code=121" in it.query() })

            stub.setLatestVersionCode(122)
            // 122 is higher than 121, so the result must be Available, and the cast fails the test
            // otherwise.
            val offer = UpdateManager(context, client).updateFlow().single() as UpdateCheckResult.Available
            assertEquals(122, offer.latestVersionCode)
            // The APK URL is on the stub's own host, under /downloads/app.apk.
            assertEquals(stub.baseUrl() + "/downloads/app.apk", offer.apkUrl)
        } finally {
            System.clearProperty(HostSetting.PROPERTY)
            stub.stop()
        }
    }
}
