package app.home

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.rules.ExternalResource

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

private var emptySince = 0L

/**
 * HOME's "RETRY SYNC NOW", as a user would press it, once the empty list has stood for 3 s: in tests the list's
 * update from the database is written from a database thread, and at times reaches the screen only with the next
 * recomposition, which the sync's progress brings.
 */
fun ComposeTestRule.retryEmptyHomeList() {
    val retry = "RETRY SYNC NOW"
    val now = System.currentTimeMillis()
    if (onAllNodesWithText(retry, substring = true).fetchSemanticsNodes().isEmpty()) emptySince = 0L
    else if (emptySince == 0L) emptySince = now
    else if (now - emptySince > 3_000) {
        onNodeWithText(retry, substring = true).performClick()
        emptySince = 0L
    }
}
