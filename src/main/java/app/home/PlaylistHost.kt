package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.iptv.ui.PlayerOverlayContent
import app.ui.settings.UiComponents
import app.iptv.ui.PlaylistScreenContent
import app.iptv.ui.VipScreenContent
import app.render.CompiledContent
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/** The login screen's "🔗 M3U URL" option (OptionsMenuContent 17): opens the PLAYLIST screen. */
@Composable
fun BoxScope.PlaylistOption(layoutMode: MutableState<LayoutMode>) {
    UiComponents.FocusableButton(Modifier.align(Alignment.TopEnd).padding(8.dp), { layoutMode.value = LayoutMode.PLAYLIST }) {
        CompiledContent(OptionsMenuContent(it, 17))
    }
}

/**
 * PLAYLIST: the M3U URL screen (PlaylistScreenContent 2, the URL field), "LOAD PLAYLIST" (PlayerOverlayContent 1, UrlInputAction's check: only an
 * http(s) URL closes the dialog and loads it through m3uLoginCoroutine / CustomPlaylistLoader, which opens HOME)) and
 * "CANCEL" (PlaylistScreenContent 1). Once closed and not loading (cancelled, or the load failed), back to LOGIN.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainActivity.PlaylistHost(layoutMode: MutableState<LayoutMode>, isLoading: MutableState<Boolean>, errorText: MutableState<String?>, scope: CoroutineScope) {
    val url = remember { mutableStateOf<Any?>("") }
    val open = remember { mutableStateOf<Any?>(true) }
    val handler = ActionHandler(this, scope, isLoading, errorText, layoutMode as MutableState<Any?>, 2)
    val load: (Any?) -> Unit = { handler(it) }
    LaunchedEffect(open.value, isLoading.value) {
        if (open.value == false && !isLoading.value && layoutMode.value == LayoutMode.PLAYLIST) layoutMode.value = LayoutMode.LOGIN
    }
    Column(Modifier.fillMaxWidth().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        CompiledContent(VipScreenContent.loadM3uTitle)
        PlaylistScreenContent(url, 2)(currentComposer, 0)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            CompiledContent(PlayerOverlayContent(load, url, open, 1))
            PlaylistScreenContent(open, 1)(currentComposer, 0)
        }
    }
}
