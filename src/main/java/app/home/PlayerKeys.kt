package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import app.iptv.ui.KeyEventHandler
import app.iptv.ui.PlayerTapDetector
import app.playback.PlayerManager
import com.selsatec.iptv.core.ads.AdDisplayState

/**
 * The PLAYER screen's keys (KeyEventHandler) while its overlay is hidden: play/pause, channel up/down (also D-pad
 * up/down), the last channel, ±10 s on D-pad left/right for a movie or episode; OK, Menu and the other handled keys
 * show the overlay, which then has the keys. A tap (PlayerTapDetector) shows or hides it; it hides again 5 s after
 * the last key. Nothing is taken while the settings panel is open.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun Modifier.playerKeys(host: PlayerHostState, player: PlayerManager, adState: AdDisplayState, panel: MutableState<Any?>): Modifier {
    val lastKey = remember { mutableLongStateOf(0L) }
    val overlayShown = remember { mutableStateOf(false) }
    val state = player.playbackStateFlow.collectAsState()
    val playback = remember { mutableStateOf(state.value) }
    playback.value = state.value
    LaunchedEffect(overlayShown.value, lastKey.longValue) {
        if (overlayShown.value) {
            kotlinx.coroutines.delay(5000L)
            overlayShown.value = false
        }
    }
    val keys = KeyEventHandler(
        false, adState, { host.step(1) }, { host.step(-1) }, { host.previous.value?.let { host.onPlay(it) } },
        player, lastKey, panel as MutableState<Boolean>, overlayShown, playback
    )
    return onPreviewKeyEvent(keys).pointerInput(Unit, PlayerTapDetector(lastKey, overlayShown))
}
