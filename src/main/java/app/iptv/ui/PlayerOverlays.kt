/*
 * Builds the player screen. renderAdOverlay stacks the main PlayerView, a buffering spinner, an
 * error card, an auto-hiding control layer, four selection dialogs, a full-screen ad takeover, a
 * channel list and a TV remote panel inside one root Box, and later children draw on top. Its
 * remembered flags decide which layers show. lastInteraction restarts the five-second auto-hide,
 * and a dialog, the channel list, the remote panel or a video ad suspends auto-hide and parts of
 * key and Back handling. renderPlaybackStats draws either a live buffer bar or a seek slider from
 * the player's progress flow, with times formatted by formatTimestamp. The small setters at the
 * end write the remembered states for helper action classes.
 */
package app.iptv.ui

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import coil.compose.AsyncImage
import com.selsatec.iptv.core.ads.AdDisplayState
import com.selsatec.iptv.core.ads.BannerAdItem
import com.selsatec.iptv.core.domain.model.BufferPreset
import app.playback.PlayerManager
import app.ui.settings.UiComponents
import app.iptv.util.channelKeyOf
import app.iptv.remote.TvRemotePanel
import kotlinx.coroutines.delay

/**
 * Draws the stats block above the control buttons. For a live stream it shows a live badge,
 * elapsed time, a preset button and a read-ahead bar. Otherwise it shows a seek slider with
 * position, buffered percentage and duration labels.
 */
@Composable
fun renderPlaybackStats(
    playerManager: PlayerManager,
    isLive: Boolean,
    preset: BufferPreset,
    onToggleLowLatency: () -> Unit,
    modifier: Modifier
) {
    // collectAsState subscribes while this block is in composition, and each new progress value
    // recomposes it.
    val progress by playerManager.progressFlow.collectAsState()

    Column(modifier = modifier) {
        // The live branch shows elapsed time and buffer depth and offers no seeking. The other
        // branch lets the user seek by dragging.
        if (isLive) {
            // SpaceBetween puts the badge group at the left edge and the preset button at the
            // right edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(modifier = Modifier.size(8.dp).background(UiComponents.colorPrimary, CircleShape))
                    Text(
                        text = "LIVE STREAMING",
                        color = UiComponents.colorPrimary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp
                    )
                    // Elapsed time is the current position. For example, 65 000 ms reads "• 01:05
                    // elapsed".
                    Text(
                        text = "• " + formatTimestamp(progress.currentPositionMs) + " elapsed",
                        color = ComposeColor(0xFFCBD5E1),
                        fontSize = 11.sp
                    )
                }
                // Shows the current preset. Tapping runs onToggleLowLatency, which the overlay
                // wires to cycle the buffer preset.
                UiComponents.FocusableButton(onClick = onToggleLowLatency) {
                    // The label is the preset's toString(), so what appears depends on
                    // BufferPreset's string form.
                    Text(text = preset.toString(), color = ComposeColor.White, fontSize = 10.sp)
                }
            }
            Spacer(modifier = Modifier.height(6.dp))

            // Clamped at 0 so a buffered position behind the play head shows an empty buffer
            // rather than a negative one.
            val bufferAhead = (progress.bufferedPositionMs - progress.currentPositionMs).coerceAtLeast(0L)
            // Milliseconds become fractional seconds. The one-decimal label below uses this value
            // too.
            val bufferAheadSec = bufferAhead.toFloat() / 1000f
            // Fraction of a 30 s window, floored at 5% so the bar never looks empty. Example: 12
            // 000 ms buffered minus 6 000 ms position gives 6.0 s, so 0.2 of the width.
            val percent = (bufferAheadSec / 30f).coerceIn(0.05f, 1f)

            // Read-ahead buffer bar, filled relative to a 30 s window
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(ComposeColor(0xFF334155))
            ) {
                // fillMaxWidth takes a fraction of the track width. percent is already within 0.05
                // to 1, so the fill always has a valid size.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(percent)
                        .fillMaxHeight()
                        .background(UiComponents.colorPrimary)
                )
            }
            Spacer(modifier = Modifier.height(4.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // "%.1f" rounds to one decimal in the default locale, so 6.04 s shows as "6.0s",
                // and some locales print a comma.
                Text(
                    text = "Continuous Read-Ahead Buffer: ${"%.1f".format(bufferAheadSec)}s",
                    color = ComposeColor(0xFF94A3B8),
                    fontSize = 10.sp
                )
                Text(
                    text = "MPEG-TS Low-Latency Engine",
                    color = UiComponents.colorSecondary.copy(alpha = 0.8f),
                    fontSize = 10.sp
                )
            }
        } else {
            // The position in milliseconds feeds both the slider ratio and the left time label.
            val position = progress.currentPositionMs
            // Durations of zero or less become 1 ms. The ratio below is then defined, and any
            // positive position clamps to a full slider.
            val duration = progress.durationMs.coerceAtLeast(1L)
            // Both drag states survive recomposition. realTimePercent keeps the last dragged value
            // after release, but it is ignored once isDragging is false.
            var isDragging by remember { mutableStateOf(false) }
            var realTimePercent by remember { mutableFloatStateOf(0f) }
            // While dragging, the thumb follows the finger instead of the player position, so
            // progress updates do not pull it back mid-drag.
            val progressPercent = if (isDragging) realTimePercent else (position.toFloat() / duration).coerceIn(0f, 1f)

            // The slider uses its default 0 to 1 range, so values are fractions of duration. On
            // release the fraction scales back to milliseconds: 0.25 of a 120 000 ms duration
            // seeks to 30 000 ms. isDragging is cleared only after the seek is issued.
            Slider(
                value = progressPercent,
                onValueChange = {
                    isDragging = true
                    realTimePercent = it
                },
                modifier = Modifier.fillMaxWidth().height(28.dp),
                onValueChangeFinished = {
                    playerManager.seekTo((realTimePercent * duration).toLong())
                    isDragging = false
                },
                colors = SliderDefaults.colors(
                    thumbColor = UiComponents.colorSecondary,
                    activeTrackColor = UiComponents.colorSecondary,
                    activeTickColor = ComposeColor.Transparent,
                    inactiveTrackColor = ComposeColor(0xFF334155),
                    inactiveTickColor = ComposeColor.Transparent,
                    disabledThumbColor = ComposeColor.Transparent,
                    disabledActiveTrackColor = ComposeColor.Transparent,
                    disabledActiveTickColor = ComposeColor.Transparent,
                    disabledInactiveTrackColor = ComposeColor.Transparent,
                    disabledInactiveTickColor = ComposeColor.Transparent
                )
            )

            // Position, buffered share and duration sit in one row under the slider, spread edge
            // to edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The left label uses the raw position, so it can run past the duration label if
                // the player reports more.
                Text(
                    text = formatTimestamp(position),
                    color = UiComponents.colorSecondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold
                )

                // The buffered figure is shown as the progress state reports it, with a percent
                // sign appended.
                Text(
                    text = "Buffered ${progress.bufferedPercentage}%",
                    color = ComposeColor(0xFF94A3B8),
                    fontSize = 10.sp
                )

                // This label uses the clamped duration. An unknown or zero duration becomes 1 ms,
                // which rounds down to 0 s and reads "00:00".
                Text(
                    text = formatTimestamp(duration),
                    color = ComposeColor(0xFFCBD5E1),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}

/**
 * The whole playback screen for one stream. playerManager supplies playback state and actions.
 * adState switches between normal viewing and the ad takeover. The callbacks carry navigation,
 * favourites, picture-in-picture and ad reporting out to the caller. All visibility flags are
 * remembered here, so they reset when the overlay leaves composition.
 */
@androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
@Composable
fun renderAdOverlay(
    playerManager: PlayerManager,
    streamUrl: String,
    adState: AdDisplayState,
    isLive: Boolean,
    channelName: String,
    onOpenGuide: () -> Unit,
    onPreviousChannel: () -> Unit,
    onNextChannel: () -> Unit,
    programTitle: String,
    onOpenSettings: () -> Unit,
    channels: List<Any>,
    onChannelSelected: (Any) -> Unit,
    isFavorite: Boolean,
    onToggleFavorite: () -> Unit,
    onSkipAd: () -> Unit,
    onAdFinished: () -> Unit,
    onAdStarted: (String) -> Unit,
    onAdRendered: (String) -> Unit,
    onAdFailed: (String, String, String) -> Unit,
    onOpenAdLink: (String) -> Unit,
    bannerAd: BannerAdItem? = null,
    onBack: () -> Unit,
    onTogglePip: () -> Unit,
    onRetry: () -> Unit
) {
    // This state drives the play/pause label and the buffering spinner. It also drives the error
    // card, the keep-screen-on flag and the video's aspect and resize mode.
    val playbackState by playerManager.playbackStateFlow.collectAsState()

    // Controls start visible, so the auto-hide countdown begins at first composition.
    var controlsVisible by remember { mutableStateOf(true) }
    var remotePanelVisible by remember { mutableStateOf(false) }
    // The state object is kept alongside the delegate because the Channels button hands the object
    // itself to TimedFlagAction.
    val channelListState = remember { mutableStateOf(false) }
    var channelListVisible by channelListState
    var showQualityDialog by remember { mutableStateOf(false) }
    var showAudioDialog by remember { mutableStateOf(false) }
    var showSubtitleDialog by remember { mutableStateOf(false) }
    var showSpeedDialog by remember { mutableStateOf(false) }
    // The object is kept for TimedFlagAction and TimestampedAction, which receive it directly. Any
    // write to it restarts the auto-hide effect, because lastInteraction is one of that effect's
    // keys.
    val lastInteractionState = remember { mutableLongStateOf(System.currentTimeMillis()) }
    var lastInteraction by lastInteractionState
    // While any dialog is open, key handling, auto-hide, Back for the controls and focus requests
    // are all suspended.
    val anyDialogOpen = showQualityDialog || showAudioDialog || showSubtitleDialog || showSpeedDialog

    // The focus effect requests only the root and play/pause requesters. The back, previous, next
    // and quality requesters also reach the focus-order helpers on the play/pause and next
    // buttons.
    val rootFocusRequester = remember { FocusRequester() }
    val backFocusRequester = remember { FocusRequester() }
    val guideFocusRequester = remember { FocusRequester() }
    val channelsFocusRequester = remember { FocusRequester() }
    val qualityFocusRequester = remember { FocusRequester() }
    val audioFocusRequester = remember { FocusRequester() }
    val subtitlesFocusRequester = remember { FocusRequester() }
    val speedFocusRequester = remember { FocusRequester() }
    val pipFocusRequester = remember { FocusRequester() }
    val favoriteFocusRequester = remember { FocusRequester() }
    val previousFocusRequester = remember { FocusRequester() }
    val nextFocusRequester = remember { FocusRequester() }
    val playPauseFocusRequester = remember { FocusRequester() }
    val remoteFocusRequester = remember { FocusRequester() }

    // The context serves TV detection, the window flags, the ad ExoPlayer and the ad WebView.
    val context = LocalContext.current
    // Counts as TV when the UI mode is television, or when the device has leanback and no
    // touchscreen. This decides PiP vs Remote, the "Learn more" link, WebView focusability and
    // skip focus.
    val isTv = remember(context) {
        // as? gives null when the service is unavailable, and that case falls through to the
        // feature check.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            true
        } else {
            val packageManager = context.packageManager
            val hasLeanback = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
            val isTouch = packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
            hasLeanback && !isTouch
        }
    }
    // Recomputed only when streamUrl changes. It is compared against channel.toString() to bold
    // the current channel in the list.
    val currentChannelKey = remember(streamUrl) { channelKeyOf(streamUrl) }

    // The enabled conditions exclude one another: the channel list closes first, then the remote
    // panel, then the controls. Only one handler is active per Back press.
    BackHandler(enabled = channelListVisible) { channelListVisible = false }
    BackHandler(enabled = remotePanelVisible && !channelListVisible) { remotePanelVisible = false }
    // Disabled during a video ad, dialogs and panels, so Back then falls through to their own
    // handling or to handlers further out.
    BackHandler(
        enabled = controlsVisible && !anyDialogOpen && !remotePanelVisible && !channelListVisible &&
            adState !is AdDisplayState.ShowingVideoAd
    ) { controlsVisible = false }

    // Hide the controls after a period without interaction
    LaunchedEffect(controlsVisible, lastInteraction, anyDialogOpen, channelListVisible, remotePanelVisible, adState) {
        // Any change to a key cancels the pending delay and starts a fresh wait, including a new
        // lastInteraction time. For example, a key press 3 s after the controls appear restarts
        // the count, so they hide 5 s after that press.
        if (controlsVisible && !anyDialogOpen && !channelListVisible && !remotePanelVisible &&
            adState !is AdDisplayState.ShowingVideoAd
        ) {
            delay(5000L)
            // This runs only after a full 5 s with no key change, because any change cancels the
            // effect at the delay.
            controlsVisible = false
        }
    }

    // The 100 ms delay lets the controls or the 1 dp focus holder compose before focus is
    // requested. requestFocus throws if its target is not attached, hence runCatching. Nothing is
    // requested while a dialog, the channel list or a video ad owns input.
    LaunchedEffect(controlsVisible, anyDialogOpen, channelListVisible, adState) {
        if (adState is AdDisplayState.ShowingVideoAd || anyDialogOpen || channelListVisible) return@LaunchedEffect
        delay(100L)
        runCatching {
            if (controlsVisible) playPauseFocusRequester.requestFocus() else rootFocusRequester.requestFocus()
        }
    }

    // onDispose runs on every change of isPlaying, so the flag is cleared first and re-added only
    // while playing. It is also cleared when the overlay leaves composition.
    DisposableEffect(playbackState.isPlaying) {
        // window is null when the context is not an Activity, and then the flag calls are skipped.
        // PlayerView's keepScreenOn below still follows isPlaying.
        val window = (context as? Activity)?.window
        if (playbackState.isPlaying) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        onDispose {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // The root Box sees keys before its children through onPreviewKeyEvent. Channel, Menu and
    // play/pause keys therefore act whichever control holds focus.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColor.Black)
            .onPreviewKeyEvent { event ->
                if (anyDialogOpen || adState is AdDisplayState.ShowingVideoAd || event.type != KeyEventType.KeyDown) {
                    return@onPreviewKeyEvent false
                }
                // Every key-down that gets this far restarts the auto-hide timer, including keys
                // the branch below leaves unconsumed.
                lastInteraction = System.currentTimeMillis()
                when (event.key) {
                    Key.ChannelUp -> {
                        onNextChannel()
                        true
                    }
                    Key.ChannelDown -> {
                        onPreviousChannel()
                        true
                    }
                    Key.Menu -> {
                        onOpenSettings()
                        true
                    }
                    Key.MediaPlayPause -> {
                        // The toggle uses the current isPlaying, the same value that sets the
                        // Play/Pause label.
                        if (playbackState.isPlaying) playerManager.pause() else playerManager.play()
                        true
                    }
                    else -> if (!controlsVisible && !channelListVisible) {
                        // When the controls are hidden, the first other key only reveals them and
                        // is consumed. The focus holder therefore never receives that press. Once
                        // the controls are visible, such keys return false and reach the focused
                        // button.
                        controlsVisible = true
                        true
                    } else {
                        false
                    }
                }
            }
            .pointerInput(Unit) {
                // A tap anywhere not claimed by a child flips the controls and counts as
                // interaction. The Unit key installs the detector once for the overlay's lifetime.
                detectTapGestures {
                    lastInteraction = System.currentTimeMillis()
                    controlsVisible = !controlsVisible
                }
            }
    ) {
        // Keeps key focus inside the player while the controls are hidden
        if (!controlsVisible && !anyDialogOpen && adState !is AdDisplayState.ShowingVideoAd) {
            // A 1 dp target is enough. It exists only while the controls, dialogs and video ad are
            // all absent.
            Box(modifier = Modifier.size(1.dp).focusRequester(rootFocusRequester).focusable())
        }

        // factory builds the view once, and update reapplies state on recomposition. During a
        // video ad, update detaches the main player from this view and reattaches it once the ad
        // ends.
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    // The built-in controller is turned off, and the overlay's own buttons replace
                    // it.
                    useController = false
                    player = playerManager.player
                }
            },
            modifier = Modifier.fillMaxSize().aspectOf(playbackState.aspectRatio),
            update = { view ->
                view.keepScreenOn = playbackState.isPlaying
                view.resizeMode = playbackState.aspectRatio.resizeMode
                view.player = if (adState is AdDisplayState.ShowingVideoAd) null else playerManager.player
            }
        )

        // The spinner comes after the video in the Box, so it draws over the picture but under the
        // control layer and the ad.
        if (playbackState.isBuffering) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(color = UiComponents.colorAccent, strokeWidth = 3.dp)
                    Surface(shape = RoundedCornerShape(8.dp), color = ComposeColor(0x99000000)) {
                        Text(
                            text = "Buffering...",
                            color = ComposeColor.White,
                            fontSize = 12.sp,
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
                        )
                    }
                }
            }
        }

        // Shown whether the controls are visible or not. Its Retry is separate from the one in the
        // control row.
        if (playbackState.errorMessage != null) {
            Surface(
                modifier = Modifier.align(Alignment.Center).padding(24.dp),
                shape = RoundedCornerShape(16.dp),
                color = ComposeColor(0xEE1E293B),
                border = BorderStroke(1.dp, UiComponents.colorAccent)
            ) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = playbackState.errorMessage.orEmpty(), color = ComposeColor.White, fontSize = 14.sp)
                    UiComponents.FocusableButton(onClick = onRetry) {
                        Text(text = "Retry", color = ComposeColor.White)
                    }
                }
            }
        }

        // The layer hides during a video ad whatever controlsVisible holds, and it fades both in
        // and out.
        AnimatedVisibility(
            visible = controlsVisible && adState !is AdDisplayState.ShowingVideoAd,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // A translucent scrim darkens the video behind the top and bottom control rows.
            Box(modifier = Modifier.fillMaxSize().background(ComposeColor(0x66000000))) {
                Row(
                    modifier = Modifier.align(Alignment.TopStart).fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This Back button calls onBack directly. The system Back handler above only
                    // hides the controls.
                    UiComponents.FocusableButton(modifier = Modifier.focusRequester(backFocusRequester), onClick = onBack) {
                        Text(text = "Back", color = ComposeColor.White)
                    }
                    UiComponents.FocusableButton(
                        modifier = Modifier.focusRequester(guideFocusRequester),
                        onClick = onOpenGuide
                    ) {
                        Text(text = "Guide", color = ComposeColor.White)
                    }
                    // The Channels button is hidden for an empty list. The list overlay below
                    // checks the same condition again.
                    if (channels.isNotEmpty()) {
                        // The button receives the last-interaction and channel-list states through
                        // TimedFlagAction, and that action's invoke serves as the click handler.
                        UiComponents.FocusableButton(
                            modifier = Modifier.focusRequester(channelsFocusRequester),
                            onClick = TimedFlagAction(lastInteractionState, channelListState, 0)::invoke
                        ) {
                            Text(text = "Channels", color = ComposeColor.White)
                        }
                    }
                    // weight(1f) gives the title column the leftover width, which pushes Favorite
                    // and PiP to the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = channelName, color = ComposeColor.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Text(text = programTitle, color = ComposeColor(0xFF94A3B8), fontSize = 12.sp)
                    }
                    UiComponents.FocusableButton(
                        modifier = Modifier.focusRequester(favoriteFocusRequester),
                        onClick = onToggleFavorite
                    ) {
                        // The label flips with isFavorite. The change itself happens in the caller
                        // through onToggleFavorite.
                        Text(text = if (isFavorite) "Unfavorite" else "Favorite", color = ComposeColor.White)
                    }
                    if (!isTv) {
                        UiComponents.FocusableButton(
                            modifier = Modifier.focusRequester(pipFocusRequester),
                            onClick = onTogglePip
                        ) {
                            Text(text = "PiP", color = ComposeColor.White)
                        }
                    }
                }

                Column(
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The stats get the preset current at this composition and a toggle that calls
                    // cycleBufferPreset on the player.
                    renderPlaybackStats(
                        playerManager,
                        isLive,
                        playerManager.bufferPreset,
                        { playerManager.cycleBufferPreset() },
                        Modifier.fillMaxWidth()
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        UiComponents.FocusableButton(
                            modifier = Modifier.focusRequester(previousFocusRequester),
                            onClick = onPreviousChannel
                        ) {
                            Text(text = "Previous", color = ComposeColor.White)
                        }
                        // The focus effect lands here when the controls appear.
                        // FocusPropertyBinder receives the back, previous and next requesters and
                        // onPreviousChannel. TimestampedAction wraps the play/pause toggle
                        // together with lastInteractionState.
                        UiComponents.FocusableButton(
                            modifier = Modifier.focusRequester(playPauseFocusRequester).focusProperties(FocusPropertyBinder(backFocusRequester, onPreviousChannel, previousFocusRequester, nextFocusRequester, 0)),
                            onClick = TimestampedAction({
                                if (playbackState.isPlaying) playerManager.pause() else playerManager.play()
                            }, lastInteractionState, 0)::invoke
                        ) {
                            Text(text = if (playbackState.isPlaying) "Pause" else "Play", color = ComposeColor.White)
                        }
                        // FocusOrderLinker receives the play/pause and quality requesters to shape
                        // focus around Next.
                        UiComponents.FocusableButton(
                            modifier = Modifier.focusRequester(nextFocusRequester).focusProperties(FocusOrderLinker(playPauseFocusRequester, qualityFocusRequester, 0)),
                            onClick = onNextChannel
                        ) {
                            Text(text = "Next", color = ComposeColor.White)
                        }
                        // Opening a dialog leaves controlsVisible true. When the dialog closes,
                        // anyDialogOpen turns false, so the focus effect reruns and moves focus
                        // back to Play/Pause.
                        UiComponents.FocusableButton(
                            modifier = Modifier.focusRequester(qualityFocusRequester),
                            onClick = { showQualityDialog = true }
                        ) {
                            Text(text = "Quality", color = ComposeColor.White)
                        }
                        UiComponents.FocusableButton(
                            modifier = Modifier.focusRequester(audioFocusRequester),
                            onClick = { showAudioDialog = true }
                        ) {
                            Text(text = "Audio", color = ComposeColor.White)
                        }
                        UiComponents.FocusableButton(
                            modifier = Modifier.focusRequester(subtitlesFocusRequester),
                            onClick = { showSubtitleDialog = true }
                        ) {
                            Text(text = "Subtitles", color = ComposeColor.White)
                        }
                        UiComponents.FocusableButton(
                            modifier = Modifier.focusRequester(speedFocusRequester),
                            onClick = { showSpeedDialog = true }
                        ) {
                            Text(text = "Speed", color = ComposeColor.White)
                        }
                        // This Retry appears only while an error is reported and calls the same
                        // onRetry as the error card.
                        if (playbackState.errorMessage != null) {
                            UiComponents.FocusableButton(onClick = onRetry) {
                                Text(text = "Retry", color = ComposeColor.White)
                            }
                        }
                        if (isTv) {
                            UiComponents.FocusableButton(
                                modifier = Modifier.focusRequester(remoteFocusRequester),
                                onClick = { remotePanelVisible = true }
                            ) {
                                Text(text = "Remote", color = ComposeColor.White)
                            }
                        }
                        // Settings has no requester. The Menu key reaches onOpenSettings too,
                        // through the key handler.
                        UiComponents.FocusableButton(onClick = onOpenSettings) {
                            Text(text = "Settings", color = ComposeColor.White)
                        }
                    }
                }
            }
        }

        // Entries come from videoQualities at composition. An empty list leaves only the title and
        // Close.
        if (showQualityDialog) {
            AlertDialog(
                onDismissRequest = { showQualityDialog = false },
                confirmButton = {
                    TextButton(onClick = { showQualityDialog = false }) { Text("Close") }
                },
                title = { Text("Video Quality") },
                text = {
                    Column {
                        // Choosing an entry applies it and closes the dialog. Close and outside
                        // taps only dismiss.
                        playerManager.videoQualities.forEach { quality ->
                            TextButton(onClick = {
                                playerManager.selectVideoQuality(quality)
                                showQualityDialog = false
                            }) { Text(quality) }
                        }
                    }
                },
                shape = RoundedCornerShape(16.dp),
                containerColor = UiComponents.colorSurface
            )
        }

        if (showAudioDialog) {
            AlertDialog(
                onDismissRequest = { showAudioDialog = false },
                confirmButton = {
                    TextButton(onClick = { showAudioDialog = false }) { Text("Close") }
                },
                title = { Text("Audio Track") },
                text = {
                    Column {
                        // Each track string is both the button label and the value passed to
                        // selectAudioTrack.
                        playerManager.audioTracks.forEach { track ->
                            TextButton(onClick = {
                                playerManager.selectAudioTrack(track)
                                showAudioDialog = false
                            }) { Text(track) }
                        }
                    }
                },
                shape = RoundedCornerShape(16.dp),
                containerColor = UiComponents.colorSurface
            )
        }

        if (showSubtitleDialog) {
            AlertDialog(
                onDismissRequest = { showSubtitleDialog = false },
                confirmButton = {
                    TextButton(onClick = { showSubtitleDialog = false }) { Text("Close") }
                },
                title = { Text("Subtitles") },
                text = {
                    Column {
                        // Subtitles follow the same pattern: the string is the label and the
                        // selection key, and an empty list leaves only Close.
                        playerManager.subtitleTracks.forEach { track ->
                            TextButton(onClick = {
                                playerManager.selectSubtitleTrack(track)
                                showSubtitleDialog = false
                            }) { Text(track) }
                        }
                    }
                },
                shape = RoundedCornerShape(16.dp),
                containerColor = UiComponents.colorSurface
            )
        }

        // The label appends x to the float's string form, so 1f reads "1.0x" and 0.5f reads
        // "0.5x".
        if (showSpeedDialog) {
            AlertDialog(
                onDismissRequest = { showSpeedDialog = false },
                confirmButton = {
                    TextButton(onClick = { showSpeedDialog = false }) { Text("Close") }
                },
                title = { Text("Playback Speed") },
                text = {
                    Column {
                        // Fixed speed choices. Each is passed straight to setPlaybackSpeed.
                        listOf(0.5f, 1f, 1.5f, 2f).forEach { speed ->
                            TextButton(onClick = {
                                playerManager.setPlaybackSpeed(speed)
                                showSpeedDialog = false
                            }) { Text("${speed}x") }
                        }
                    }
                },
                shape = RoundedCornerShape(16.dp),
                containerColor = UiComponents.colorSurface
            )
        }

        // This one flag keys the pause/resume effect and gates the whole ad takeover below.
        val isVideoAd = adState is AdDisplayState.ShowingVideoAd
        // Main playback is paused while a video ad is on screen
        DisposableEffect(isVideoAd) {
            // The effect is keyed on isVideoAd. When the flag becomes true the main player pauses.
            // When it becomes false again, disposing the effect from ad time resumes playback.
            if (isVideoAd) playerManager.pause()
            onDispose {
                // isVideoAd here is the value captured when this effect started. Only the effect
                // started during an ad resumes playback, and the one started for non-ad time does
                // nothing.
                if (isVideoAd) playerManager.play()
            }
        }

        if (isVideoAd) {
            val ad = adState as AdDisplayState.ShowingVideoAd
            // adId keys the skip focus requester, the ad player or WebView and their disposal, so
            // a new id rebuilds them all.
            val adId = ad.adData.id
            // Clamped to at least 1 so the progress bar below never divides by zero.
            val adDuration = ad.adData.durationSeconds.coerceAtLeast(1)
            // Seconds left before skipping opens, counted from the skip point. Example:
            // durationSeconds 30, skipAfterSeconds 5, remainingSeconds 28 gives 28 - (30 - 5) = 3.
            // Once past the skip point it stays at 0 rather than going negative.
            val secondsUntilSkip = (ad.remainingSeconds - (adDuration - ad.adData.skipAfterSeconds)).coerceAtLeast(0)
            val skipFocusRequester = remember(adId) { FocusRequester() }

            // On TV, focus jumps to the skip button once it appears. The 150 ms delay lets the
            // button compose first; runCatching guards against it not being attached yet.
            LaunchedEffect(ad.canSkip, adId) { AdSkipTimer(ad, isTv, skipFocusRequester) }

            // A dark backdrop covers the screen while the ad content loads.
            Box(modifier = Modifier.fillMaxSize().background(ComposeColor(0xFF060910))) {
                // The mode is compared in lowercase, so "VIDEO" matches "video". Any unrecognised
                // mode falls to the image branch.
                when (ad.renderMode.lowercase()) {
                    "video" -> {
                        // Keyed on adId, so each new ad gets a fresh player, and recomposition
                        // during one ad reuses the same instance.
                        val adPlayer = remember(adId) {
                            // Passing true with the audio attributes lets ExoPlayer handle audio
                            // focus for the ad player itself.
                            ExoPlayer.Builder(context)
                                .setAudioAttributes(
                                    AudioAttributes.Builder()
                                        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                                        .setUsage(C.USAGE_MEDIA)
                                        .build(),
                                    true
                                )
                                .build()
                                .apply {
                                    volume = 1f
                                    setDeviceMuted(false)
                                    playWhenReady = true
                                    // The ad starts as soon as it is prepared, at full volume and
                                    // unmuted, regardless of the main player's volume.
                                    setMediaItem(MediaItem.fromUri(ad.adData.mediaUrl))
                                    // AdPlaybackListener receives this ad's id with the rendered,
                                    // finished and failed callbacks. It is added before prepare,
                                    // so it observes events from the first load.
                                    addListener(AdPlaybackListener(onAdRendered, adId, onAdFinished, onAdFailed))
                                    // prepare starts loading the media item, and since
                                    // playWhenReady is set, playback begins once enough is
                                    // buffered.
                                    prepare()
                                }
                        }

                        // Releases the ad player when the ad id changes or the ad leaves
                        // composition. The remember above is keyed the same way, so create and
                        // release stay paired.
                        DisposableEffect(adId) {
                            onDispose {
                                adPlayer.release()
                            }
                        }

                        // update reassigns the same adPlayer. The player is remembered per adId,
                        // so this only rebinds the view to it.
                        AndroidView(
                            factory = { ctx ->
                                PlayerView(ctx).apply {
                                    useController = false
                                    player = adPlayer
                                }
                            },
                            modifier = Modifier.fillMaxSize(),
                            update = { view -> view.player = adPlayer }
                        )
                    }
                    "webview_url", "webview_html" -> {
                        // One WebView per adId. The DisposableEffect below stops and destroys it
                        // when the id changes or the ad leaves composition.
                        val webView = remember(adId) {
                            WebView(context).apply {
                                // The page background matches the Compose backdrop colour, so the
                                // area stays dark before content paints.
                                setBackgroundColor(Color.parseColor("#060910"))
                                // Any failure while configuring cookies is swallowed so the ad
                                // page still loads.
                                try {
                                    val cookieManager = CookieManager.getInstance()
                                    cookieManager.setAcceptCookie(true)
                                    cookieManager.setAcceptThirdPartyCookies(this, true)
                                } catch (_: Throwable) {
                                }
                                // JavaScript, DOM storage and autoplay without a user gesture are
                                // enabled for the ad page, while opening new windows is turned
                                // off.
                                settings.javaScriptEnabled = true
                                settings.domStorageEnabled = true
                                settings.mediaPlaybackRequiresUserGesture = false
                                settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                                // Overview mode and a wide viewport together scale the page to fit
                                // the WebView's width.
                                settings.loadWithOverviewMode = true
                                settings.useWideViewPort = true
                                settings.javaScriptCanOpenWindowsAutomatically = false
                                settings.setSupportMultipleWindows(false)
                                // Strip the WebView marker from the user agent
                                val userAgent = settings.userAgentString ?: ""
                                if (userAgent.contains("; wv)")) {
                                    settings.userAgentString = userAgent.replace("; wv)", ")")
                                }
                                // On TV the WebView never takes focus, so D-pad focus can go to
                                // the skip button instead of the page.
                                val focusableView = !isTv
                                isFocusable = focusableView
                                isFocusableInTouchMode = focusableView
                                // A plain WebChromeClient is set with no overrides.
                                webChromeClient = WebChromeClient()
                                // Reports a render only once the page reports 100% progress. Since
                                // onPageFinished and the timed checks below can all pass,
                                // onAdRendered may fire several times for one ad.
                                val confirmRender: (WebView) -> Unit = { view ->
                                    if (view.progress >= 100) onAdRendered(adId)
                                }
                                // Fallback checks in case the page never reports completion
                                postDelayed(WebViewLoadRunnable(WebViewAction(confirmRender), this, 0), 1200L)
                                // Further checks run 3 s, 5.5 s and 9.5 s after creation, each
                                // posted with its own index.
                                postDelayed(WebViewLoadRunnable(WebViewAction(confirmRender), this, 1), 3000L)
                                postDelayed(WebViewLoadRunnable(WebViewAction(confirmRender), this, 2), 5500L)
                                postDelayed(WebViewLoadRunnable(WebViewAction(confirmRender), this, 3), 9500L)
                                // The client receives a page check built from WebContentCheck kind
                                // 0 with adId and onAdRendered, plus onAdFailed and the id.
                                webViewClient = AdWebViewClient({ view -> WebContentCheck(0, adId, onAdRendered)(view) }, onAdFailed, adId)
                                // Inline HTML is used only when the mode is webview_html and the
                                // markup is not blank. Otherwise the page falls back to loading
                                // mediaUrl.
                                if (ad.renderMode.equals("webview_html", ignoreCase = true) && ad.htmlCode.isNotBlank()) {
                                    // The base URL gives relative links and resources in the HTML
                                    // something to resolve against. The last argument leaves no
                                    // history URL.
                                    loadDataWithBaseURL("https://iptv.example/", ad.htmlCode, "text/html", "UTF-8", null)
                                } else {
                                    loadUrl(ad.adData.mediaUrl)
                                }
                            }
                        }

                        // Stops any load in progress before destroying the WebView.
                        DisposableEffect(adId, effect = WebViewHolder(webView, 0) as DisposableEffectScope.() -> DisposableEffectResult)

                        // WebViewHolder kind 1 serves as the AndroidView factory, and kind 0 above
                        // serves as the dispose effect. Both wrap the same remembered WebView.
                        AndroidView(factory = WebViewHolder(webView, 1) as (Context) -> WebView, modifier = Modifier.fillMaxSize())
                    }
                    else -> {
                        // Images report success or failure through the same callbacks as video and
                        // web ads, tagged "image".
                        AsyncImage(
                            model = ad.adData.mediaUrl,
                            contentDescription = "Sponsored visual",
                            modifier = Modifier.fillMaxSize(),
                            onSuccess = { onAdRendered(adId) },
                            onError = { state ->
                                onAdFailed(adId, "image", state.result.throwable.message ?: "")
                            },
                            contentScale = ContentScale.Crop
                        )
                    }
                }

                // Covers the ad until the host marks it rendered. "Learn more" and the progress
                // bar are also held back until then.
                if (!ad.renderConfirmed) {
                    // The scrim sits over the ad content but under the badges and the skip control
                    // drawn after it.
                    Box(
                        modifier = Modifier.fillMaxSize().background(ComposeColor(0xD8060910)),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator(color = UiComponents.colorAccent, strokeWidth = 3.dp)
                            Text(
                                text = "Loading Sponsored Experience...",
                                color = ComposeColor(0xFFCBD5E1),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }

                Surface(
                    modifier = Modifier.align(Alignment.TopStart).padding(16.dp),
                    shape = RoundedCornerShape(999.dp),
                    color = ComposeColor(0xCC0B1120),
                    border = BorderStroke(1.dp, UiComponents.colorAccent.copy(alpha = 0.55f))
                ) {
                    // remainingSeconds comes from the ad state. The badge changes only when a new
                    // state arrives.
                    Text(
                        text = "Ad • ${ad.remainingSeconds}s",
                        color = ComposeColor.White,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
                    )
                }
                // The sponsor: "SPONSORED • <advertiser>" (SponsoredAdLabel).
                Surface(
                    modifier = Modifier.align(Alignment.TopEnd).padding(16.dp),
                    shape = RoundedCornerShape(999.dp),
                    color = ComposeColor(0xCC0B1120)
                ) {
                    // The label block is cast to the two-argument shape that CompiledContent
                    // takes.
                    @Suppress("UNCHECKED_CAST")
                    app.render.CompiledContent(SponsoredAdLabel(ad) as (Any?, Any?) -> Any?)
                }

                Row(
                    modifier = Modifier.align(Alignment.BottomEnd).padding(horizontal = 16.dp, vertical = 18.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null clickUrl becomes an empty string and then fails the isNotBlank check
                    // below.
                    val clickUrl = ad.adData.clickUrl ?: ""
                    // Offered only on touch devices, only with a non-blank clickUrl, and only
                    // after the render is confirmed.
                    if (!isTv && clickUrl.isNotBlank() && ad.renderConfirmed) {
                        Surface(
                            modifier = Modifier.height(38.dp).clickable { onOpenAdLink(clickUrl) },
                            shape = RoundedCornerShape(999.dp),
                            color = ComposeColor(0xDD0F3E3A),
                            border = BorderStroke(1.dp, ComposeColor(0xFF38BDF8))
                        ) {
                            Text(
                                text = "Learn more",
                                color = ComposeColor.White,
                                fontSize = 13.sp,
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)
                            )
                        }
                    }
                    // The skip button carries skipFocusRequester, which the skip-timer effect
                    // above targets on TV.
                    if (ad.canSkip) {
                        UiComponents.FocusableButton(
                            modifier = Modifier
                                .height(40.dp)
                                .widthIn(min = 118.dp)
                                .focusRequester(skipFocusRequester),
                            onClick = onSkipAd,
                            containerColor = UiComponents.colorAccent,
                            cornerRadius = 999.dp
                        ) {
                            Text(text = "Skip Ad", color = ComposeColor.White, fontSize = 14.sp)
                        }
                    } else {
                        Surface(
                            modifier = Modifier.height(38.dp),
                            shape = RoundedCornerShape(999.dp),
                            color = ComposeColor(0xD90B1120),
                            border = BorderStroke(1.dp, ComposeColor(0xFF334155))
                        ) {
                            // AdSkipLabel receives the computed wait, such as 3 s, together with
                            // the ad, and its result is invoked at once to draw the label.
                            AdSkipLabel(secondsUntilSkip, ad)()
                        }
                    }
                }

                if (ad.renderConfirmed) {
                    // The bar shows the elapsed share of the ad: a 30 s ad with 12 s remaining
                    // gives 1 − 12/30 = 0.6. The clamp keeps it within 0 to 1 if remainingSeconds
                    // exceeds the duration or goes negative.
                    LinearProgressIndicator(
                        progress = { (1f - ad.remainingSeconds.toFloat() / adDuration).coerceIn(0f, 1f) },
                        modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(3.dp),
                        color = UiComponents.colorAccent,
                        trackColor = ComposeColor(0x401E293B),
                        strokeCap = StrokeCap.Butt,
                        gapSize = 0.dp
                    )
                }
            }
        }

        // The list comes after the ad block in the Box, so it draws on top if both are shown.
        if (channelListVisible && channels.isNotEmpty()) {
            Surface(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxHeight()
                    .widthIn(max = 330.dp)
                    .fillMaxWidth(0.75f),
                color = UiComponents.colorSurface.copy(alpha = 0.96f),
                border = BorderStroke(1.dp, UiComponents.colorAccent.copy(alpha = 0.45f))
            ) {
                // LazyColumn composes only the rows on screen, so long channel lists cost little.
                LazyColumn(modifier = Modifier.fillMaxSize().padding(8.dp)) {
                    // Selecting a channel closes the list. The entry whose toString() matches the
                    // current key is shown in bold.
                    items(channels) { channel ->
                        TextButton(onClick = {
                            onChannelSelected(channel)
                            channelListVisible = false
                        }) {
                            Text(
                                text = channel.toString(),
                                color = ComposeColor.White,
                                fontWeight = if (channel.toString() == currentChannelKey) FontWeight.Bold else FontWeight.Normal
                            )
                        }
                    }
                }
            }
        }

        // Shown only on TV. The button that opens it also exists only when isTv.
        if (isTv && remotePanelVisible) {
            // The callbacks are positional, in this order: next channel, previous channel, volume
            // up, volume down, show controls, onBack, hide controls and close the panel.
            TvRemotePanel(
                Modifier.align(Alignment.CenterEnd).padding(end = 16.dp),
                { onNextChannel() },
                { onPreviousChannel() },
                { playerManager.volumeUp() },
                { playerManager.volumeDown() },
                { controlsVisible = true },
                onBack,
                { controlsVisible = false },
                { remotePanelVisible = false }
            )
        }
    }
}

/**
 * Formats milliseconds for the elapsed, position and duration labels. Hours are padded but not
 * capped, so 360 000 000 ms gives 100 h and reads "100:00:00".
 */
fun formatTimestamp(millis: Long): String {
    // Negative input clamps to 0. Example: 3 725 000 ms gives 3725 s, which is "01:02:05". 65 000
    // ms gives "01:05", because hours are omitted when zero.
    val totalSeconds = (millis / 1000).coerceAtLeast(0)
    val h = totalSeconds / 3600
    val m = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (h > 0) "%02d:%02d:%02d".format(h, m, seconds) else "%02d:%02d".format(m, seconds)
}

/** The delegate setters of the player's remembered states, as its action classes name them. */
fun setLastInteraction(state: MutableState<Long>, time: Long) {
    // A plain write. Readers recompose, and the auto-hide effect keyed on lastInteraction
    // restarts.
    state.value = time
}

/**
 * These four setters all forward the same arguments to writeFlag, so they behave identically.
 */
fun setFlagOn(state: MutableState<Any?>, on: Boolean) = writeFlag(state, on)

fun setFlagSet(state: MutableState<Any?>, on: Boolean) = writeFlag(state, on)

fun setFlagValue(state: MutableState<Any?>, on: Boolean) = writeFlag(state, on)

fun setFlagActive(state: MutableState<Any?>, on: Boolean) = writeFlag(state, on)

/**
 * The cast is unchecked: a null value throws NullPointerException, and a non-Boolean value throws
 * ClassCastException.
 */
fun readFlag(state: MutableState<Any?>): Boolean = state.value as Boolean

fun writeFlag(state: MutableState<Any?>, on: Boolean) {
    // Stores a boxed Boolean in an untyped state, which readFlag later casts back.
    state.value = on
}
