package app.home

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.network.HostSetting
import app.parental.SessionStore
import app.playback.ShadowCodecs
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.StubServer
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

/** The stand-in servers, the app pointed at them and Robolectric's codecs registered; popup and banner ads off unless [ads]. */
fun startStub(ads: Boolean = false): StubServer = StubServer.start(0).also {
    ShadowCodecs.register()
    System.setProperty(HostSetting.PROPERTY, it.baseUrl())
    if (!ads) it.setPopupAndBanner(false)
}

/** Saves the stand-in panel's demo account, so the app starts at HOME. */
fun saveDemoSession(store: SessionStore = SessionStore(ApplicationProvider.getApplicationContext())) =
    store.saveSession(UserSession(AuthMode.BRANDED_XTREAM, "demo", "demo123", "https://portal.example"))

/**
 * Applies state written outside a composition (in tests, effects run on the thread that resumes them) from the main
 * looper. Compose starts its own applier once per JVM on a dispatcher whose message can be dropped when Robolectric
 * resets the looper between two tests; from then on no such write reached the screen and Compose never got idle.
 */
class SnapshotApplyRule : ExternalResource() {
    private var observer: ObserverHandle? = null

    override fun before() {
        val main = Handler(Looper.getMainLooper())
        val posted = AtomicBoolean()
        observer = Snapshot.registerGlobalWriteObserver {
            if (posted.compareAndSet(false, true)) main.post { posted.set(false); Snapshot.sendApplyNotifications() }
        }
    }

    override fun after() {
        observer?.dispose()
    }
}

fun ComposeTestRule.shown(text: String, substring: Boolean = false) =
    onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

fun ComposeTestRule.waitForText(text: String, shown: Boolean = true) = waitUntil(20_000) {
    shown(text) == shown
}

/** Waits for [done], letting the main looper's clock run (the player's and the ad's timers wait on it). */
fun ComposeTestRule.waitFor(done: () -> Boolean) = waitUntil(20_000) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    done()
}
