package app.home

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.ui.MainActivity

// What ActionHandler's kinds launch.

/** Kind 4: syncs the session's catalogue (PlaylistSyncAction); the status text goes to selectedState. */
@Suppress("UNCHECKED_CAST")
suspend fun playlistSyncAction(
    activity: MainActivity,
    session: UserSession,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    selectedState: MutableState<Any?>
) = PlaylistSyncAction(activity, session, loadingState, errorState, selectedState as MutableState<String?>).sync()

/** Kind 0 shows loading before the import starts. */
fun setPinDialogOpen(state: MutableState<Boolean>, open: Boolean) {
    state.value = open
}

/** Kind 0: a picked local M3U file (J11); not written yet. */
suspend fun localPlaylistImporter(
    activity: MainActivity,
    uri: Uri,
    loadingState: MutableState<Boolean>,
    selectedState: MutableState<Any?>,
    errorState: MutableState<String?>
): Unit = TODO("J11 local M3U import")

/** Kind 1: phone pairing (J12, PairingSyncCoroutine); not joined yet. */
suspend fun pairingSyncCoroutine(
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    selectedState: MutableState<Any?>,
    activity: MainActivity,
    pairingCode: String
): Unit = TODO("J12 pairing")

/** Kind 2: an M3U playlist URL (J10); not written yet. */
suspend fun m3uLoginCoroutine(
    loadingState: MutableState<Boolean>,
    selectedState: MutableState<Any?>,
    errorState: MutableState<String?>,
    activity: MainActivity,
    url: String
): Unit = TODO("J10 M3U URL")
