package app.home

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Imports the M3U file picked through the document picker: it is copied into the app's files, loaded as a
 * LOCAL_M3U session and, on success, saved as the session with HOME shown. A failure shows its message.
 */
suspend fun localPlaylistImporter(
    activity: MainActivity,
    uri: Uri,
    loadingState: MutableState<Boolean>,
    screenState: MutableState<Any?>,
    errorState: MutableState<String?>,
) {
    val result = runCatching {
        val file = File(activity.filesDir, "local_playlist.m3u")
        withContext(Dispatchers.IO) {
            activity.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        val session = UserSession(authMode = AuthMode.LOCAL_M3U, localM3uPath = file.absolutePath)
        activity.iptvRepository.refreshCatalog(session) { _, _ -> }.getOrThrow()
        session
    }
    loadingState.value = false
    result.fold(
        onSuccess = { session ->
            activity.adSessionManager.setUserVipStatus(false)
            activity.sessionStore.save(session)
            screenState.value = LayoutMode.HOME
        },
        onFailure = { err -> errorState.value = err.message ?: "Failed to import the playlist file." },
    )
}
