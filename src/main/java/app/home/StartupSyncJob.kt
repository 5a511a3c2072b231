/*
 * Sends the parental PIN state and the username to the server, then checks for an app update and
 * stores any update it finds in availableUpdate. If the check ends in an error or throws, it waits
 * four seconds and collects the update flow once more, ignoring any failure.
 */
package app.home

import androidx.compose.runtime.MutableState
import com.selsatec.iptv.core.data.UpdateCheckResult
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class StartupSyncJob(
    private val activity: MainActivity,
    private val updateEnabled: MutableState<Boolean>,
    private val availableUpdate: MutableState<UpdateCheckResult.Available?>,
) {
    suspend fun run() {
        activity.adSessionManager.syncDeviceWithServer(
            currentPin = activity.parentalControls.pin,
            pinSource = activity.parentalControls.pinSource,
            clientPinRevision = activity.parentalControls
                .prefs.getInt("parental_pin_revision", 0),
            username = activity.sessionStore.currentSession()?.username ?: "",
        )
        // Tracks the latest result: Error sets it, UpToDate clears it and Available leaves it as
        // it was. The code after the try runs only once the flow completes or throws.
        var updateCheckFailed = false
        try {
            activity.appUpdateManager.updateFlow().collectLatest { result ->
                when (result) {
                    is UpdateCheckResult.Available -> {
                        // An offered update is recorded only while updateEnabled is false.
                        if (!updateEnabled.value) {
                            availableUpdate.value = result
                        }
                    }
                    is UpdateCheckResult.Error -> updateCheckFailed = true
                    UpdateCheckResult.UpToDate -> updateCheckFailed = false
                }
            }
        } catch (_: Exception) {
            updateCheckFailed = true
        }
        // A successful check ends the job without a retry.
        if (!updateCheckFailed) return
        // Retry the update check once after a short delay
        delay(4000L)
        try {
            @Suppress("UNCHECKED_CAST")
            activity.appUpdateManager.updateFlow().collectLatest(AvailableUpdateCollector(updateEnabled, availableUpdate, null) as suspend (UpdateCheckResult) -> Unit)
        } catch (_: Exception) {
        }
    }
}
