/*
 * While the home layout is showing, decides whether the local channel data is missing or stale
 * and, if so, passes the current session to onSessionChanged. The refreshing flag stops
 * overlapping runs, and syncBlocked suppresses the callback.
 */
package app.home

import androidx.compose.runtime.MutableState
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.ui.MainActivity

class SessionRefreshJob(
    private val activity: MainActivity,
    private val onSessionChanged: (UserSession?) -> Unit,
    private val screenState: MutableState<LayoutMode>,
    private val refreshing: MutableState<Boolean>,
    private val syncBlocked: MutableState<Boolean>,
) {
    suspend fun run() {
        if (screenState.value != LayoutMode.HOME) return
        if (refreshing.value) return
        refreshing.value = true
        // A failing count becomes 0, which is treated as no data.
        val channelCount = try {
            activity.iptvRepository.getChannelCount()
        } catch (_: Exception) {
            0
        }
        val categoryCount = try {
            activity.iptvRepository.getCategoryCount()
        } catch (_: Exception) {
            0
        }
        val prefs = activity.sessionStore.prefs
        val lastSyncEpoch = prefs.getLong("last_sync_epoch", 0L)
        val noData = channelCount == 0 || categoryCount == 0
        // Data counts as stale after six hours (21,600,000 ms). With no stored epoch, the default
        // of 0 makes the data always stale.
        val oldData = (System.currentTimeMillis() - lastSyncEpoch) > 6L * 60 * 60 * 1000
        if (noData || oldData) {
            if (!syncBlocked.value) {
                val s = activity.sessionStore.currentSession()
                onSessionChanged(s)
            }
        }
    }
}
