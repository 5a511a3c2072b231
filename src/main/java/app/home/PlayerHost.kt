package app.home

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.iptv.ui.renderAdOverlay
import app.playback.PlaybackProgressPoller
import app.playback.PlayerManager
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.StreamType
import com.selsatec.iptv.ui.MainActivity

/**
 * What the PLAYER screen shares with the screens that start playback: the channel playing, the one before it,
 * the screen Back returns to, and the list Previous/Next step through (the list the channel was picked from).
 * A pick goes through MainScreenCallback. pinDialog(title, hint, onUnlocked) is asked for a locked channel
 * reached by Previous/Next; until a PIN dialog is joined here, such a step does nothing.
 */
class PlayerHostState(val activity: MainActivity, val layoutMode: MutableState<LayoutMode>) {
    val channel = mutableStateOf<Channel?>(null)
    val previous = mutableStateOf<Channel?>(null)
    val returnMode = mutableStateOf(LayoutMode.HOME)
    var channels: List<Channel> = emptyList()
    var pinDialog: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }
    val onPlay = MainScreenCallback(activity, layoutMode, channel, previous, returnMode)

    fun play(channel: Channel, list: List<Channel>) {
        channels = list
        onPlay(channel)
    }

    /** Previous (-1) / Next (+1) in the list, asking for the PIN first when that channel is locked. */
    fun step(offset: Int) {
        val check = ChannelPinCheck(
            channels, channels.indexOf(channel.value), pinDialog, onPlay,
            mutableStateOf(activity.parentalControlManager.state.value)
        )
        check(offset)
    }
}

/** Creates the activity's player once, for as long as MainScreen shows, and the state the PLAYER screen shares. */
@Composable
fun MainActivity.rememberPlayerHost(layoutMode: MutableState<LayoutMode>): PlayerHostState {
    val host = remember {
        playerController = PlayerManager(this, okHttpClient, false, true)
        PlayerHostState(this, layoutMode)
    }
    DisposableEffect(Unit) {
        onDispose {
            playerController?.release()
            playerController = null
        }
    }
    return host
}

/**
 * The PLAYER screen: the stream with its overlay (renderAdOverlay: transport, track dialogs, speed, retry, PiP, the
 * pre-roll ad: skip, end and failure go to AdSessionManager; its "Learn more" link and the Guide, Favourite and
 * Settings buttons are not joined yet). Back (the overlay's button, or the system Back once the controls are hidden) pauses and returns
 * to where playback was started from (ViewModeToggle).
 */
@Composable
fun MainActivity.PlayerHost(host: PlayerHostState) {
    val player = playerController ?: return
    val channel = host.channel.value
    val adState = adSessionManager.adState.collectAsState()
    val back = remember { ViewModeToggle(this, host.returnMode, host.layoutMode, 0) }
    BackHandler { back() }
    // The position, duration and buffer the overlay's progress rows show.
    LaunchedEffect(player) { PlaybackProgressPoller(this, player)() }
    renderAdOverlay(
        player, channel?.streamUrl ?: "", adState.value, channel?.streamType == StreamType.LIVE, channel?.name ?: "",
        {}, { host.step(-1) }, { host.step(1) }, "", {},
        host.channels.map { it.name }, { name -> host.channels.firstOrNull { it.name == name }?.let { host.onPlay(it) } },
        false, {},
        MainActionHandler2(this, 2), MainActionHandler2(this, 3), {},
        { adSessionManager.markAdContentRendered(it) }, { id, kind, message -> PinSyncCallback(this, 0)(id, kind, message) },
        {},
        onBack = { back() }, onTogglePip = MainActionHandler2(this, 4), onRetry = { player.retry() }
    )
}
