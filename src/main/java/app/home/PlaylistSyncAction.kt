/*
 * Refreshes the catalogue for one session and reports progress through loading, error and status
 * holders. It resets the error and shows an initial status. Each progress message from
 * refreshCatalog then replaces that status, and the loading flag is cleared once the refresh
 * returns. On success, it saves the sync time in the session store's preferences and logs it. On
 * failure, it stores the message, logs a trimmed stack trace and flushes pending logs.
 */
package app.home

import androidx.compose.runtime.MutableState
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.core.logging.CrashTelemetryLogger

class PlaylistSyncAction(
    private val activity: com.selsatec.iptv.ui.MainActivity,
    private val session: UserSession,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val statusState: MutableState<String?>
) {
    suspend fun sync() {
        loadingState.value = true
        errorState.value = null
        statusState.value = "Connecting to Nimbus server..."
        // The callback's first argument is ignored, and each status replaces the previous one
        // instead of adding to it.
        val result = activity.iptvRepository.refreshCatalog(session) { _, status ->
            statusState.value = buildString {
                appendLine(status)
            }
        }
        loadingState.value = false
        // Loading ends false on either outcome, and the logged stack trace is capped at 800
        // characters.
        result.fold(
            onSuccess = {
                errorState.value = null
                activity.sessionStore.prefs.edit().putLong("last_sync_epoch", System.currentTimeMillis()).apply()
                CrashTelemetryLogger.logInfo("SYNC_OK", "Playlist sync succeeded for ${session.username}")
            },
            onFailure = { error ->
                val message = error.message ?: "Unknown sync failure"
                errorState.value = message
                CrashTelemetryLogger.logInfo("SYNC_FAIL", "Sync failed: $message\n${error.stackTraceToString().take(800)}")
                CrashTelemetryLogger.flushPendingLogsToServer()
            }
        )
    }
}

/** Runs a catalogue sync of session, reporting into the given loading, error and status holders. */
@Suppress("UNCHECKED_CAST")
suspend fun playlistSyncAction(
    activity: com.selsatec.iptv.ui.MainActivity,
    session: UserSession,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    statusState: MutableState<Any?>,
) = PlaylistSyncAction(activity, session, loadingState, errorState, statusState as MutableState<String?>).sync()
