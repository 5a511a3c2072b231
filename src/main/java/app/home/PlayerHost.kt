package app.home

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.iptv.ui.DecoderModeAction
import app.iptv.ui.PlayerActionCallback
import app.iptv.ui.PlayerLifecycleEffect
import app.iptv.ui.PanelTapDetector
import app.iptv.ui.PlayerSettingsAction
import app.render.CompiledContent
import app.iptv.ui.FlagResetAction
import app.iptv.ui.TrackSettingsContent
import app.iptv.ui.renderAdOverlay
import app.playback.PlaybackProgressPoller
import app.playback.PlayerManager
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.ads.AdDisplayState
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.PlaybackState
import com.selsatec.iptv.core.domain.model.StreamType
import com.selsatec.iptv.ui.MainActivity

/**
 * What the PLAYER screen shares with the screens that start playback: the channel playing, the one before it,
 * the screen Back returns to, and the list Previous/Next step through (the list the channel was picked from).
 * A pick goes through MainScreenCallback. pinDialog(title, hint, onUnlocked) is asked for a locked channel
 * reached by Previous/Next (PlayerHost joins it to ParentalUi's PIN prompt).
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

    /** Previous (-1) / Next (+1) in the list, or [from] (0), asking for the PIN first when that channel is locked. */
    fun step(offset: Int, from: Channel? = channel.value) {
        val check = ChannelPinCheck(
            channels, channels.indexOf(from), pinDialog, onPlay,
            mutableStateOf(activity.parentalControls.state.value)
        )
        check(offset)
    }
}

/** Creates the activity's player once, for as long as MainScreen shows, and the state the PLAYER screen shares. */
@Composable
fun MainActivity.rememberPlayerHost(layoutMode: MutableState<LayoutMode>): PlayerHostState {
    val host = remember {
        playerManager = PlayerManager(this, okHttpClient, sessionStore.isLowRamModeOverride(isLowRamDevice()), true)
        PlayerHostState(this, layoutMode)
    }
    DisposableEffect(Unit) {
        // PlayerLifecycleEffect: pauses the fresh player (a no-op before the first load) and releases it on dispose.
        val release = PlayerLifecycleEffect(true, playerManager!!)(this)
        onDispose {
            release.dispose()
            playerManager = null
        }
    }
    return host
}

/**
 * The PLAYER screen: the stream with its overlay (renderAdOverlay: transport, track dialogs, speed, retry, PiP, the
 * pre-roll ad: skip, end and failure go to AdSessionManager, "Learn more" records the click and opens the link; the
 * Favourite button stars the channel as HOME's ☆ does (ChannelLaunchTask 0); a channel picked from the Channels list
 * asks for the PIN first when locked, as Previous/Next do; the Guide button is not joined yet), and the player
 * settings panel its Settings button opens. Back closes the panel, then (the overlay's button, or the system Back
 * once the controls are hidden) pauses and returns to where playback was started from (ViewModeToggle).
 */
@Composable
fun MainActivity.PlayerHost(host: PlayerHostState) {
    val player = playerManager ?: return
    val channel = host.channel.value
    val adState = adSessionManager.adState.collectAsState()
    val back = remember { ViewModeToggle(this, host.returnMode, host.layoutMode, 0) }
    val settings = remember { mutableStateOf<Any?>(false) }
    val favorite = remember(channel) { iptvRepository.isFavorite(channel?.streamUrl ?: "") }.collectAsState(false)
    val scope = rememberCoroutineScope()
    val toggleFavorite = remember { ChannelLaunchTask(host.channel, scope, this) }
    val parentalUi = rememberParental().also { ui -> host.pinDialog = { t, h, cb -> ui.unlockThen(t as String, h as String) { (cb as () -> Any?)() } } }
    BackHandler { back() }
    // The position, duration and buffer the overlay's progress rows show.
    LaunchedEffect(player) { PlaybackProgressPoller(this, player)() }
    ResumePosition(channel, player)
    Box(Modifier.fillMaxSize().playerKeys(host, player, adState.value, settings)) {
        renderAdOverlay(
            player, channel?.streamUrl ?: "", adState.value, channel?.streamType == StreamType.LIVE, channel?.name ?: "",
            {}, { host.step(-1) }, { host.step(1) }, "", { settings.value = true },
            host.channels.map { it.name }, { name -> host.channels.firstOrNull { it.name == name }?.let { host.step(0, it) } },
            favorite.value, { toggleFavorite.invoke() },
            MainActivityAction(this@PlayerHost, 2), MainActivityAction(this@PlayerHost, 3), {},
            { adSessionManager.markAdContentRendered(it) }, { id, kind, message -> PinSyncCallback(this@PlayerHost, 0)(id, kind, message) },
            { url ->
                (adState.value as? AdDisplayState.ShowingVideoAd)?.let { ad ->
                    adSessionManager.onAdClicked(ad.advertiserId, ad.manualAdId, adType = ad.adData.type)
                }
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            },
            onBack = { back() }, onTogglePip = MainActivityAction(this@PlayerHost, 4), onRetry = { player.retry() }
        )
        if (settings.value == true) {
            BackHandler { FlagResetAction(settings, 0)() }
            PlayerSettingsPanel(player, host, settings, Modifier.align(Alignment.CenterEnd).padding(16.dp), parentalUi)
        }
        ParentalDialogs(parentalUi) { host.onPlay(it) }
    }
}

/**
 * The player settings panel: seek ±10 s, aspect ratio, software decoding, the external player, the PIN, multi-view,
 * then TrackSettingsContent's sections (volume gain, stereo downmix, audio, subtitle and video tracks, buffer presets),
 * each through the app's own action (DecoderModeAction, PlayerActionCallback, TrackSettingsContent's, StreamShareAction).
 */
@Composable
private fun MainActivity.PlayerSettingsPanel(player: PlayerManager, host: PlayerHostState, open: MutableState<Any?>, modifier: Modifier, parental: ParentalUi) {
    val state = player.playbackStateFlow.collectAsState().value
    val interaction = remember { mutableStateOf(0L) }
    Surface(
        // A tap on the panel records the interaction time (PanelTapDetector).
        modifier = modifier.widthIn(max = 420.dp).pointerInput(Unit) { PanelTapDetector(interaction)(this) },
        shape = RoundedCornerShape(16.dp),
        color = UiComponents.colorSurface.copy(alpha = 0.96f),
        border = BorderStroke(1.dp, UiComponents.colorAccent)
    ) {
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                PanelButton("\u23EA 10") { DecoderModeAction(player, 0)() }
                PanelButton("10 \u23E9") { DecoderModeAction(player, 1)() }
                PanelButton(content = PlaybackStatusRow(false, mutableStateOf(state), 4), onClick = {
                    PlayerActionCallback(player, interaction, mutableStateOf<Any?>(state), 3)()
                })
                PanelButton("Retry (Software)") { DecoderModeAction(player, 2)() }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                PanelButton("\uD83D\uDCFA VLC") { StreamShareAction(host.channel, this@PlayerSettingsPanel).invoke() }
                PanelButton("\uD83D\uDD12 PIN") { parental.actions.value = host.channel.value }
                PanelButton("\u229E Multi-View") { ScreenStateAction(host.layoutMode, 0).invoke() }
            }
            // TrackSettingsContent's sections: volume gain, stereo downmix and audio tracks; subtitles off and the
            // subtitle tracks; automatic quality and the video tracks; the buffer presets. Each takes the PlaybackState
            // and the panel's shown flag, in the order its actions read them; picking a track, Off, Auto or a preset
            // closes the panel.
            @Suppress("UNCHECKED_CAST") val shown = open as MutableState<PlaybackState>
            val playback = mutableStateOf(state)
            TrackSettingsContent(player, playback, shown, 0)()
            TrackSettingsContent(player, shown, playback, 1)()
            TrackSettingsContent(player, shown, playback, 3)()
            TrackSettingsContent(player, playback, shown, 2)()
        }
    }
}

@Composable
private fun PanelButton(label: String, selected: Boolean = false, onClick: () -> Unit) =
    UiComponents.FocusableButton(
        onClick = onClick,
        containerColor = if (selected) UiComponents.colorAccent else UiComponents.colorSurfaceVariant,
        cornerRadius = 8.dp
    ) {
        CompiledContent(PlayerSettingsAction(label, selected, 0))
    }

/** A panel button whose label is one of the player's chips (PlaybackStatusRow). */
@Composable
private fun PanelButton(content: PlaybackStatusRow, onClick: () -> Unit) =
    UiComponents.FocusableButton(onClick = onClick, containerColor = UiComponents.colorSurfaceVariant, cornerRadius = 8.dp) {
        content()
    }
