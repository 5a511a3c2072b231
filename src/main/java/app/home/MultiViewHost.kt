package app.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.iptv.ui.ActionDispatcher
import app.iptv.ui.MultiViewSetupContinuation
import app.playback.PlaybackHelper
import app.render.CompiledContent
import app.ui.settings.DispatchContent
import app.ui.settings.ScreenSectionContent
import com.selsatec.iptv.core.domain.model.MultiViewMode
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The MULTIVIEW screen (ScreenStateAction 0): the "MULTI-VIEW ARENA" header (ScreenSectionContent 1: back, 2x/4x/
 * 6x/12x) over the grid of the channels of the list the playing channel came from, less those the PIN guards. The
 * activity's PlaybackHelper lives while the screen shows; each mode builds its players again
 * (MultiViewSetupContinuation) with the audible tile kept. A double tap or ⛶ plays that tile full screen
 * (MessageHandler 0), and Back there returns here.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainActivity.MultiViewHost(host: PlayerHostState) {
    val mode = remember { mutableStateOf(MultiViewMode.FOUR) }
    val audioIndex = remember { mutableStateOf(0) }
    val built = remember { mutableStateOf(0) }
    val helper = remember {
        playerManager?.pause()
        PlaybackHelper(this, okHttpClient, false).also { playbackHelper = it }
    }
    DisposableEffect(helper) {
        val release = ActionDispatcher(0, helper)(this) as DisposableEffectResult
        onDispose {
            release.dispose()
            if (playbackHelper === helper) playbackHelper = null
        }
    }
    // A channel that would ask for the PIN (locked, or 18+ of a locked adult category) fills no tile.
    val unlocked = remember(host.channels) { host.channels.filterNot { parentalControls.state.value.isChannelLocked(it) } }
    val tiles = remember(unlocked) { ArrayList<Pair<*, *>>(unlocked.map { it.name to it.streamUrl }) }
    val channels = remember(unlocked) { mutableStateOf(unlocked) }
    LaunchedEffect(mode.value) {
        helper.activeIndex = audioIndex.value
        launch(block = MultiViewSetupContinuation(tiles, helper, mode, null) as suspend CoroutineScope.() -> Unit).join()
        built.value++
    }
    val back = { host.layoutMode.value = LayoutMode.HOME }
    BackHandler { back() }
    Column(Modifier.fillMaxSize()) {
        ScreenSectionContent(back, mode, audioIndex, 1)()
        key(built.value) {
            // The grid through its restart lambda, DispatchContent's default branch.
            CompiledContent(DispatchContent(
                helper, tiles, { audioIndex.value = helper.activeIndex },
                MessageHandler(host.onPlay, channels, host.layoutMode, 0) as (Any?, Any?) -> Unit, 0, 1
            ))
        }
    }
}
