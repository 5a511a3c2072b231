/*
 * Decides which remote-control keys the player screen consumes, and returns true when it does.
 * Every key-down first refreshes the shared controlsState timestamp, even when the event is then
 * passed on. While enabled is true, the controls are visible or a video ad is showing, every event
 * is passed on. Otherwise play/pause, last-channel and channel keys always act and set
 * overlayShown. D-pad and enter keys act only while the overlay is hidden and then show it; once
 * it is shown they return false.
 */
package app.iptv.ui

import android.view.KeyEvent.KEYCODE_CHANNEL_DOWN
import android.view.KeyEvent.KEYCODE_CHANNEL_UP
import android.view.KeyEvent.KEYCODE_DPAD_CENTER
import android.view.KeyEvent.KEYCODE_DPAD_DOWN
import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import android.view.KeyEvent.KEYCODE_DPAD_RIGHT
import android.view.KeyEvent.KEYCODE_DPAD_UP
import android.view.KeyEvent.KEYCODE_ENTER
import android.view.KeyEvent.KEYCODE_LAST_CHANNEL
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
import android.view.KeyEvent.KEYCODE_MENU
import android.view.KeyEvent.KEYCODE_NUMPAD_ENTER
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import app.playback.PlayerManager
import com.selsatec.iptv.core.ads.AdDisplayState
import com.selsatec.iptv.core.domain.model.PlaybackState

/**
 * Key handler for the player screen.
 * Returns true if the key event was consumed.
 */
class KeyEventHandler(
    private val enabled: Boolean,
    private val adState: AdDisplayState,
    private val onChannelUp: (() -> Unit)?,
    private val onChannelDown: (() -> Unit)?,
    private val onInfo: (() -> Unit)?,
    private val playerManager: PlayerManager,
    private val controlsState: MutableLongState,
    private val visibleState: MutableState<Boolean>,
    private val overlayShown: MutableState<Boolean>,
    private val playbackState: MutableState<PlaybackState>
) : (KeyEvent) -> Boolean {

    override fun invoke(event: KeyEvent): Boolean {
        // Remember the time of the last key press, at most every 400 ms
        if (event.type == KeyEventType.KeyDown) {
            val currentTime = System.currentTimeMillis()
            // The timestamp moves only when more than 400 ms have passed since the stored value:
            // with 1000 stored, a key at 1300 leaves 1000 and a key at 1450 stores 1450.
            if (currentTime - controlsState.longValue > 400L) {
                controlsState.longValue = currentTime
            }
        }

        // The Android key code from the wrapped native event, so it can be compared with the
        // KeyEvent.KEYCODE constants.
        val keyCode = event.nativeKeyEvent.keyCode

        // This runs after the timestamp update, so keys passed on here still refresh
        // controlsState.
        if (enabled || visibleState.value || adState is AdDisplayState.ShowingVideoAd) {
            return false
        }

        // Key-up events are never consumed and always reach the final return false.
        if (event.type == KeyEventType.KeyDown) {
            when (keyCode) {
                KEYCODE_MEDIA_PLAY_PAUSE -> {
                    // A null player gives null here, which is not true, so play() is called.
                    if (playerManager.player?.isPlaying == true) {
                        playerManager.pause()
                    } else {
                        playerManager.play()
                    }
                    overlayShown.value = true
                    return true
                }
                // The last-channel key calls onInfo rather than a channel callback.
                KEYCODE_LAST_CHANNEL -> {
                    onInfo?.invoke()
                    overlayShown.value = true
                    return true
                }
                KEYCODE_CHANNEL_UP -> {
                    onChannelUp?.invoke()
                    overlayShown.value = true
                    return true
                }
                KEYCODE_CHANNEL_DOWN -> {
                    onChannelDown?.invoke()
                    overlayShown.value = true
                    return true
                }
            }

            // When the overlay is already shown, these keys are not consumed, so other handlers
            // can use them.
            if (!overlayShown.value) {
                // Any other key goes to the else branch and returns false, so it is not consumed.
                when (keyCode) {
                    KEYCODE_ENTER, KEYCODE_MENU, KEYCODE_NUMPAD_ENTER -> overlayShown.value = true
                    KEYCODE_DPAD_UP -> { onChannelUp?.invoke(); overlayShown.value = true }
                    KEYCODE_DPAD_DOWN -> { onChannelDown?.invoke(); overlayShown.value = true }
                    // On live playback, left and right only show the overlay and do not seek.
                    KEYCODE_DPAD_LEFT -> { if (!playbackState.value.isLive) playerManager.seekBack(); overlayShown.value = true }
                    KEYCODE_DPAD_RIGHT -> { if (!playbackState.value.isLive) playerManager.seekForward(); overlayShown.value = true }
                    KEYCODE_DPAD_CENTER -> overlayShown.value = true
                    else -> return false
                }
                return true
            }
        }
        return false
    }
}
