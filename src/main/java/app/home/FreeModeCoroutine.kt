/*
 * Builds a fixed non-VIP session, loads the channel catalog with it through the sync repository,
 * and then either shows the home layout or puts the failure message into errorState. Nothing here
 * sets loadingState to true; it is only cleared once the refresh returns.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.sync.ChannelSyncRepository
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.core.logging.CrashTelemetryLogger
import com.selsatec.iptv.ui.MainActivity

class FreeModeCoroutine(
    private val activity: MainActivity,
    private val loadingState: MutableState<Boolean>,
    private val screenState: MutableState<LayoutMode>,
    private val errorState: MutableState<String?>,
) {
    suspend fun enter() {
        val freeSession = UserSession(
            authMode = AuthMode.FREE_MODE,
            username = "FREE_USER",
            password = "FREE_PASSWORD",
            serverUrl = "https://portal.example",
            m3uUrl = "https://portal.example/get.php?username=FREE_USER&password=FREE_PASSWORD&type=m3u_plus&output=ts",
            isVip = false,
        )

        // Set before the refresh and never undone on failure, so the ads treat the user as non-VIP
        // whether or not free mode opens.
        activity.adSessionManager.setUserVipStatus(false)

        val res = (activity.iptvRepository as ChannelSyncRepository).refreshCatalog(freeSession, RefreshCallback(0))

        loadingState.value = false
        res.fold(
            onSuccess = {
                activity.sessionStore.save(freeSession)
                CrashTelemetryLogger.logInfo("FREE_MODE_ENTRY", "Entered free mode with default curated feed.")
                screenState.value = LayoutMode.HOME
            },
            onFailure = { err ->
                val msg = err.message ?: "Failed to connect to free feed."
                errorState.value = msg
            },
        )
    }
}
