/*
 * Checks that CrashTelemetryLogger does not upload an event twice: events that reach the telemetry
 * endpoint directly must not be sent again when saved reports are flushed. Before each test a
 * StubServer is started and HostSetting.PROPERTY is set to its address; after each test the
 * property is cleared and the server stopped. uploads() reads back the bodies the server recorded
 * for the telemetry path. waitUntil polls a condition, so the test does not depend on exactly when
 * an upload lands. Saved reports are files in eva_crash_logs under the app's files directory.
 */
package com.selsatec.iptv.core.logging

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.HostSetting
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** CrashTelemetryLogger against the stand-in backend's telemetry endpoint. */
@RunWith(RobolectricTestRunner::class)
class CrashTelemetryLoggerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val logsDir = File(context.filesDir, "eva_crash_logs")
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty(HostSetting.PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // Cleared before stopping because system properties are JVM-wide, so a later test in the
        // same JVM would otherwise still see this server's address.
        System.clearProperty(HostSetting.PROPERTY)
        server.stop()
    }

    /** The bodies the telemetry endpoint received, oldest first. */
    private fun uploads() = server.requests().filter { it.path() == "/api/telemetry/dump" }.map { it.body() }

    private fun waitUntil(seconds: Int, done: () -> Boolean): Boolean {
        // The deadline is in milliseconds, so seconds = 5 gives now + 5000. done() is checked
        // before the deadline, so a condition that already holds returns true at once. Otherwise
        // it polls every 20 ms and returns false once the deadline passes.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
        return true
    }

    /**
     * File.listFiles() gives null when the folder does not exist, so a missing folder also counts
     * as no saved reports.
     */
    private fun noSavedReports() = logsDir.listFiles().isNullOrEmpty()

    @Test
    fun eventsUploadedDirectlyAreNotSentAgainByTheNextFlush() {
        // The result of the wait after this line is ignored: it only gives saved reports up to 5 s
        // to clear, and the test goes on either way.
        CrashTelemetryLogger.init(context, server.baseUrl() + "/api/telemetry/dump")
        // The first init in this JVM also logs TELEMETRY_INIT.
        waitUntil(5) { noSavedReports() }
        CrashTelemetryLogger.logInfo("TEST", "info event")
        CrashTelemetryLogger.logPlaybackError("http://stream.example/live/1.ts", "IOException", "playback event", "HW", "")
        // Both events must show up within 10 s. Each check reads the server's request list again.
        assertTrue(waitUntil(10) { uploads().any { "info event" in it } && uploads().any { "playback event" in it } })
        // The result is ignored again. This only gives the folder time to empty before the test
        // writes its own report into it.
        waitUntil(5) { noSavedReports() }

        // A report saved while the server was out of reach is what the next flush sends.
        logsDir.mkdirs()
        // A report in this file name and log_entry.error_message shape is what the flush below is
        // expected to find and send.
        File(logsDir, "telemetry_1_1.json").writeText(JSONObject().put("log_entry", JSONObject().put("error_message", "pending event")).toString())
        CrashTelemetryLogger.flushPendingLogsToServer()
        assertTrue(waitUntil(10) { uploads().any { "pending event" in it } })
        // Exactly one upload each. If the flush resent the directly uploaded events, these counts
        // would be 2.
        assertEquals(1, uploads().count { "info event" in it })
        assertEquals(1, uploads().count { "playback event" in it })
        // The folder must empty again, so a sent report does not stay saved.
        assertTrue(waitUntil(5) { noSavedReports() })
    }
}
