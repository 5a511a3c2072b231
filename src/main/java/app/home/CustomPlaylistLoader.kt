/*
 * Loads a playlist URL as an M3U-mode session through the catalog repository and shows a toast
 * before and after. On success it clears VIP status, saves the session and switches the screen
 * state to HOME. On failure it shows the error message and leaves the screen unchanged.
 * m3uLoginCoroutine runs the loader and then clears the loading flag.
 */
package app.home

import android.widget.Toast
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.ui.MainActivity
import androidx.compose.runtime.MutableState

private class CustomPlaylistLoader(
    private val url: String,
    private val activity: MainActivity,
    private val state: MutableState<LayoutMode>,
) {
    suspend operator fun invoke() {
        val session = UserSession(authMode = AuthMode.M3U_URL, m3uUrl = url)
        Toast.makeText(activity, "Loading custom playlist...", Toast.LENGTH_SHORT).show()
        // The two progress arguments passed to the callback are ignored, so no progress is shown
        // beyond the first toast.
        val result = activity.getIptvRepository().refreshCatalog(session) { _, _ -> }
        // A null or missing exception message falls back to "Failed to load URL".
        if (result.isFailure) {
            val msg = result.exceptionOrNull()?.message ?: "Failed to load URL"
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
        } else {
            activity.getAdSessionManager().setUserVipStatus(false)
            activity.getSessionStore().saveSession(session)
            state.value = LayoutMode.HOME
        }
    }
}

/** Loads the playlist at url as the session's M3U source, then clears the loading flag. */
suspend fun m3uLoginCoroutine(
    loadingState: MutableState<Boolean>,
    screenState: MutableState<Any?>,
    errorState: MutableState<String?>,
    activity: MainActivity,
    url: String,
) {
    // The cast is unchecked because of generic erasure. It works because the loader only writes
    // LayoutMode.HOME into a state typed MutableState<Any?>.
    @Suppress("UNCHECKED_CAST")
    CustomPlaylistLoader(url, activity, screenState as MutableState<LayoutMode>)()
    loadingState.value = false
}
