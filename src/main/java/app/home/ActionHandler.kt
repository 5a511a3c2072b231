/*
 * Dispatches one callback argument to a home-screen action chosen by the integer kind: importing a
 * local M3U document from a Uri, pairing with a token string, logging in with a string, arming the
 * activity's document-picker callback, or syncing a playlist for a session. Every action except
 * the picker step launches a coroutine on the shared scope, and all of them report through the
 * same loading, error and selection states. Only the picker step returns something other than
 * Unit.
 */
package app.home

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionHandler(
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val selectedState: MutableState<Any?>,
    private val kind: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * Same fields in another argument order; the picker branch uses it to build a kind 0 importer.
     */
    constructor(
        scope: CoroutineScope,
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        activity: MainActivity,
        selectedState: MutableState<Any?>,
        kind: Int
    ) : this(activity, scope, loadingState, errorState, selectedState, kind)

    /**
     * Without a kind argument this builds the pairing handler, kind 1.
     */
    constructor(
        loadingState: MutableState<Boolean>,
        errorState: MutableState<String?>,
        selectedState: MutableState<Any?>,
        scope: CoroutineScope,
        activity: MainActivity
    ) : this(activity, scope, loadingState, errorState, selectedState, 1)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws for a null or non-Uri argument, so a kind 0 handler must only
                // receive a picked document Uri.
                val m3uUri = arg as Uri
                // Loading is raised and any old error cleared before launch, so the UI shows
                // progress before the import coroutine starts.
                setLoading(loadingState, true)
                errorState.value = null
                scope.launch {
                    localPlaylistImporter(activity, m3uUri, loadingState, selectedState, errorState)
                }
            }
            1 -> {
                val tokenInput = arg as String
                // Unlike kinds 0 and 2, no loading or error state is changed here before
                // launching.
                scope.launch {
                    pairingSyncCoroutine(
                        loadingState, errorState, selectedState, activity, tokenInput
                    )
                }
            }
            2 -> {
                val xtVal = arg as String
                loadingState.value = true
                errorState.value = null
                scope.launch {
                    m3uLoginCoroutine(
                        loadingState, selectedState, errorState, activity, xtVal
                    )
                }
            }
            3 -> {
                // Installs a fresh kind 0 handler with the same scope and states, so the next
                // picked document reaches the import branch above.
                activity.documentPickedHandler =
                    ActionHandler(scope, loadingState, errorState, activity, selectedState, 0)
                return ActivityResetDisposable(activity, 0)
            }
            else -> {
                // The session is chosen in order: the argument, then the session store's current
                // session, then a FREE_MODE session built from fixed values, so a null argument
                // still leads to a sync.
                val targetSession = arg as UserSession?
                val session = targetSession ?: activity.sessionStore.currentSession()
                ?: UserSession(AuthMode.FREE_MODE, "USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER", "https://iptv.example")
                scope.launch {
                    playlistSyncAction(
                        activity, session, loadingState, errorState, selectedState
                    )
                }
            }
        }
        return kotlin.Unit
    }
}
