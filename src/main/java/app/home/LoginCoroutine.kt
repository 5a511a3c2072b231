/*
 * Signs in with a typed username and password. It first asks the server whether the account is VIP
 * and builds the session with that flag. It then refreshes the catalog. On success it applies the
 * VIP status to ads, stores or forgets the session and shows home. On failure it shows and logs
 * the message.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.sync.ChannelSyncRepository
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.core.logging.CrashTelemetryLogger
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginCoroutine(
    private val username: String,
    private val password: String,
    private val activity: MainActivity,
    private val rememberCredentials: Boolean,
    private val loadingState: MutableState<Boolean>,
    private val screenState: MutableState<LayoutMode>,
    private val errorState: MutableState<String?>,
) {
    suspend fun login() {
        // VipStatusFetcher makes a blocking HTTP call, so it runs on the IO dispatcher. Any error
        // there yields false rather than stopping the login.
        val vip = withContext(Dispatchers.IO) {
            VipStatusFetcher(username, password, activity).fetch()
        }

        val session = UserSession(
            authMode = AuthMode.BRANDED_XTREAM,
            username = username,
            password = password,
            serverUrl = "https://portal.example",
            isVip = vip,
        )

        val res = (activity.iptvRepository as ChannelSyncRepository).refreshCatalog(session, RefreshCallback(0))

        // Loading ends as soon as the refresh returns, before either branch runs.
        loadingState.value = false
        res.fold(
            onSuccess = {
                activity.adSessionManager.setUserVipStatus(vip)
                if (rememberCredentials) {
                    activity.sessionStore.save(session)
                } else {
                    // Without remember, the stored session is removed and remember_credentials is
                    // written as false in the same preferences.
                    activity.sessionStore.clear()
                    activity.sessionStore.prefs.edit().putBoolean("remember_credentials", false).apply()
                }
                CrashTelemetryLogger.logInfo("LOGIN_SUCCESS", "User $username authenticated (vip=$vip).")
                screenState.value = LayoutMode.HOME
            },
            onFailure = { err ->
                val msg = err.message ?: "Login failed. Please verify credentials."
                errorState.value = msg
                CrashTelemetryLogger.logInfo("LOGIN_FAIL", "User $username login failed: $msg")
            },
        )
    }
}
