/*
 * Checks a pairing code once. If the server reports it paired with a username and password, it
 * signs in with those as a VIP session. The catalog is refreshed, and on success VIP status is
 * applied, the session saved and the home layout shown. An unpaired or incomplete answer returns
 * without touching any state, so calling sync again simply checks again.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.sync.ChannelSyncRepository
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.ui.MainActivity

class PairingSyncCoroutine(
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val screenState: MutableState<LayoutMode>,
    private val activity: MainActivity,
    private val pairingCode: String,
) {
    suspend fun sync() {
        try {
            val pairRes = activity.xtreamCodesApi.checkPairingStatus(pairingCode)
            val pairBody = pairRes.body()
            if (pairRes.isSuccessful && pairBody != null && pairBody.paired && !pairBody.username.isNullOrBlank() && !pairBody.password.isNullOrBlank()) {
                // Loading is set only after pairing is confirmed, which lets the catch block tell
                // a failed sign-in from a failed status check.
                loadingState.value = true
                errorState.value = null
                // isVip is fixed to true for every paired session.
                val session = UserSession(
                    authMode = AuthMode.BRANDED_XTREAM,
                    username = pairBody.username!!,
                    password = pairBody.password!!,
                    serverUrl = "https://portal.example",
                    isVip = true,
                )
                val refreshResult = (activity.iptvRepository as ChannelSyncRepository).refreshCatalog(session, RefreshCallback(0))
                // Loading ends as soon as the refresh returns, before its result is checked.
                loadingState.value = false
                refreshResult.fold(
                    onSuccess = {
                        activity.adSessionManager.setUserVipStatus(true)
                        activity.sessionStore.save(session)
                        screenState.value = LayoutMode.HOME
                    },
                    onFailure = { err ->
                        errorState.value = err.message ?: "Pairing sync failed."
                    },
                )
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops when its scope is cancelled.
            if (e is kotlinx.coroutines.CancellationException) throw e
            // A failure after the sign-in started ends the loading and shows why.
            if (loadingState.value) {
                loadingState.value = false
                errorState.value = e.message ?: "Pairing sync failed."
            }
        }
    }
}

/** Checks the pairing code once and, when the phone has confirmed it, signs in as PairingSyncCoroutine does. */
@Suppress("UNCHECKED_CAST")
suspend fun pairingSyncCoroutine(
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    screenState: MutableState<Any?>,
    activity: MainActivity,
    pairingCode: String,
) = PairingSyncCoroutine(loadingState, errorState, screenState as MutableState<LayoutMode>, activity, pairingCode).sync()
