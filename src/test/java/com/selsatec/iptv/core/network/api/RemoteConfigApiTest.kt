/*
 * Fetches the remote configuration through the RemoteConfigApi that the application's
 * singletonComponent provides, with HostSetting.PROPERTY pointing at a StubServer started for this
 * one test. It checks both the parsed reply and the request the server recorded. The finally block
 * clears the property and stops the server even when an assertion fails.
 */
package com.selsatec.iptv.core.network.api

import androidx.test.core.app.ApplicationProvider
import app.network.HostSetting
import com.selsatec.iptv.IptvApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** The remote configuration, fetched through the app's own Retrofit from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigApiTest {
    @Test
    fun fetchConfigReadsTheBackendsConfig() = runBlocking {
        val stub = StubServer.start(0)
        System.setProperty(HostSetting.PROPERTY, stub.baseUrl())
        try {
            val api = ApplicationProvider.getApplicationContext<IptvApplication>().singletonComponent.remoteConfigApiProvider.get()
            // body()!! throws when Retrofit has no parsed body, as on a non-2xx status, which
            // fails the test.
            val config = api.fetchConfig(deviceId = "device-1", deviceType = "TV", appVersionCode = 121).body()!!.config
            assertEquals(121, config.updater.latestVersionCode)
            // single() fails if /api.php was requested zero times or more than once.
            val request = stub.requests().single { it.path() == "/api.php" }
            assertEquals("device-1", request.header("X-Device-Id"))
            // The query is compared whole, so any extra parameter fails this check.
            assertEquals("action=config", request.query())
        } finally {
            System.clearProperty(HostSetting.PROPERTY)
            stub.stop()
        }
    }
}
