package app.playback

import android.os.Looper
import androidx.media3.common.Player
import app.network.HostSetting
import com.selsatec.iptv.core.domain.model.DecoderMode
import com.selsatec.iptv.ui.MainActivity
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerManagerTest {
    private lateinit var server: StubServer
    private lateinit var manager: PlayerManager
    private val activity = Robolectric.buildActivity(MainActivity::class.java)

    @Before
    fun setUp() {
        ShadowCodecs.register()
        server = StubServer.start(0)
        System.setProperty(HostSetting.PROPERTY, server.baseUrl())
        val client = OkHttpClient.Builder().addInterceptor(HostSetting).build()
        manager = PlayerManager(activity.setup().get(), client, lowLatency = false, boostEnabled = false)
    }

    @After
    fun tearDown() {
        manager.release()
        // Destroyed, so that its composition does not keep running into the next test classes of this JVM.
        activity.pause().stop().destroy()
        server.stop()
        System.clearProperty(HostSetting.PROPERTY)
    }

    /** Runs the main looper (and with it the fake clock the player thread waits on) until [done], at most ~5 s. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun movieFromThePanelPlays() {
        manager.loadUrl("https://portal.example/movie/demo/demo123/2001.mp4", isLive = false)

        idleUntil { manager.player?.playbackState == Player.STATE_READY && manager.playbackState.value.isPlaying }

        assertEquals(Player.STATE_READY, manager.player?.playbackState)
        assertTrue(manager.playbackState.value.isPlaying)
        assertEquals("240p \u2022 Source", manager.playbackState.value.activeResolution)
    }

    /** Forward while the duration is still unknown (C.TIME_UNSET, as on a live stream): ten seconds on. */
    @Test
    fun seekForwardWhileTheDurationIsUnknown() {
        manager.loadUrl("https://portal.example/live/demo/demo123/1001.ts")
        manager.seekForward()
        assertEquals(10_000L, manager.progressState.value.currentPositionMs)
    }

    @Test
    fun unplayableStreamShowsTheErrorAndFallsBackToSoftwareDecoding() {
        // A web page instead of a stream: no extractor takes it, and the player fails at once (no load retries).
        manager.loadUrl("https://portal.example/ads/page.html", isLive = false)

        idleUntil { manager.decoderMode == DecoderMode.SOFTWARE && manager.playbackState.value.errorMessage != null }

        assertEquals(DecoderMode.SOFTWARE, manager.decoderMode)
        assertNotNull(manager.playbackState.value.errorMessage)
    }
}
