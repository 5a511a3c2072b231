/*
 * Packs several home-screen and player actions into one zero-argument callback. The constructor
 * captures three untyped values and a selector. invoke casts those values to the types its branch
 * needs, then acts on parental controls, the update dialog, PIN creation, multi-view, or the
 * player. A value of the wrong type for the chosen selector fails with a ClassCastException only
 * when the callback runs. The three player branches close their dialog even when no player exists
 * or nothing changes.
 */
package app.home

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import app.parental.ParentalControlState
import app.playback.PlayerManager
import com.selsatec.iptv.core.data.DownloadProgressState
import com.selsatec.iptv.core.data.UpdateCheckResult
import com.selsatec.iptv.core.domain.model.BufferPreset
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.MultiViewMode
import com.selsatec.iptv.core.domain.model.SubtitleTrackInfo
import com.selsatec.iptv.core.domain.model.VideoTrackInfo
import com.selsatec.iptv.ui.MainActivity

/**
 * Zero-argument callback whose behaviour is selected by [actionType].
 *
 * @param primary First captured value
 * @param secondary Second captured value
 * @param tertiary Third captured value
 * @param actionType 0 = ToggleChannelLock, 1 = DismissUpdate, 2 = SubmitPin,
 *                   3 = SetMultiViewMode, 4 = SelectSubtitleTrack, 5 = ApplyBufferPreset,
 *                   6 = SelectVideoQuality, any other = StartPinChange
 */
class MainActionHandler(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val actionType: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (actionType) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val activity = primary as MainActivity
                val channel = secondary as Channel
                @Suppress("UNCHECKED_CAST")
                val onPinEntryModal = tertiary as (String, String, (String) -> Unit) -> Unit
                val pcState = activity.parentalControls.state.value
                // A channel that is already locked leads to PIN entry; any other channel is locked
                // right away, so repeated calls toggle.
                val isLocked = pcState.lockedChannelIds.contains(channel.id)
                if (isLocked) {
                    onPinEntryModal("Unlock Channel", "Enter 4-digit PIN") { typedPin ->
                        if (activity.parentalControls.matchesPin(typedPin).also { if (it) ChannelLogAction(activity, channel, 0).invoke() }) {
                            Toast.makeText(activity, "✅ Channel unlocked", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(activity, "❌ Incorrect PIN", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    activity.parentalControls.setChannelLocked(true, channel.id, channel.name)
                    Toast.makeText(activity, "🔒 Channel locked with PIN", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            1 -> {
                val downloadState = primary as DownloadProgressState?
                val update = secondary as UpdateCheckResult.Available
                @Suppress("UNCHECKED_CAST")
                val onDismiss = tertiary as () -> Unit
                // A running download or a forced update keeps the dialog open
                if (downloadState !is DownloadProgressState.InProgress && !update.forceUpdate) {
                    onDismiss()
                }
                return Unit
            }
            2 -> {
                val pendingPinCandidate = primary as String
                @Suppress("UNCHECKED_CAST")
                val onPinCreated = secondary as (String, String) -> Unit
                val firstPin = tertiary as String
                // A blank second entry is ignored, so onPinCreated only ever receives a non-blank
                // candidate together with the first PIN.
                if (pendingPinCandidate.isNotBlank()) {
                    onPinCreated(firstPin, pendingPinCandidate)
                }
                return Unit
            }
            3 -> {
                val selectedMode = primary as MultiViewMode
                @Suppress("UNCHECKED_CAST")
                val multiViewMode = secondary as MutableState<MultiViewMode>
                @Suppress("UNCHECKED_CAST")
                val signal = tertiary as MutableState<Int>
                // Selecting the current mode does nothing; a real change also resets signal to 0.
                if (multiViewMode.value != selectedMode) {
                    multiViewMode.value = selectedMode
                    signal.value = 0
                }
                return Unit
            }
            4 -> {
                val playerManager = primary as PlayerManager
                val subtitleTrack = secondary as SubtitleTrackInfo
                @Suppress("UNCHECKED_CAST")
                val showSubtitleDialog = tertiary as MutableState<Boolean>
                val gIdx = subtitleTrack.groupIndex
                val tIdx = subtitleTrack.trackIndex
                playerManager.player?.let { exo ->
                    val tracks = exo.currentTracks
                    // A missing player or out-of-range group or track index leaves the selection
                    // untouched, and the dialog still closes below.
                    if (gIdx >= 0 && gIdx < tracks.groups.size) {
                        val g = tracks.groups[gIdx]
                        if (tIdx >= 0 && tIdx < g.length) {
                            // Text tracks are re-enabled and earlier text overrides are cleared,
                            // so the chosen track becomes the only subtitle override.
                            exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon()
                                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                                .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                                .setOverrideForType(TrackSelectionOverride(g.mediaTrackGroup, tIdx))
                                .build()
                            playerManager.updateTracks()
                        }
                    }
                }
                showSubtitleDialog.value = false
                return Unit
            }
            5 -> {
                val playerManager = primary as PlayerManager
                val preset = secondary as BufferPreset
                @Suppress("UNCHECKED_CAST")
                val showBufferDialog = tertiary as MutableState<Boolean>
                // Choosing the current preset only closes the dialog; a different preset rebuilds
                // the player.
                if (playerManager.bufferPreset != preset) {
                    playerManager.bufferPreset = preset
                    playerManager.playbackState.value = playerManager.playbackState.value.copy(bufferPreset = preset)
                    // Position and play state are read before release because the player is
                    // replaced. With no player, the defaults are position 0 and playing.
                    val oldPos = playerManager.player?.currentPosition ?: 0L
                    val wasPlaying = playerManager.player?.isPlaying ?: true
                    playerManager.release()
                    playerManager.createPlayer()
                    // Media is reloaded only if a URL was loaded before. VOD is sought back to its
                    // old position, and live streams are not sought.
                    if (playerManager.currentUrl.isNotEmpty()) {
                        playerManager.loadUrl(playerManager.currentUrl, playerManager.playbackState.value.isLive)
                        if (!playerManager.playbackState.value.isLive) {
                            playerManager.player?.seekTo(oldPos)
                        }
                        // A stream that was paused is paused again after the reload.
                        if (!wasPlaying) {
                            playerManager.player?.pause()
                        }
                    }
                }
                showBufferDialog.value = false
                return Unit
            }
            6 -> {
                val playerManager = primary as PlayerManager
                val videoTrack = secondary as VideoTrackInfo
                @Suppress("UNCHECKED_CAST")
                val showQualityDialog = tertiary as MutableState<Boolean>
                playerManager.player?.let { exo ->
                    val tracks = exo.currentTracks
                    val gIdx = videoTrack.groupIndex
                    val tIdx = videoTrack.trackIndex
                    if (gIdx >= 0 && gIdx < tracks.groups.size) {
                        val g = tracks.groups[gIdx]
                        if (tIdx >= 0 && tIdx < g.length) {
                            val format = g.getTrackFormat(tIdx)
                            // Earlier video overrides are cleared first, so only the chosen track
                            // stays forced.
                            exo.trackSelectionParameters = exo.trackSelectionParameters.buildUpon()
                                .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                                .setOverrideForType(TrackSelectionOverride(g.mediaTrackGroup, tIdx))
                                .build()
                            // Example: a format 720 pixels high gives "720p"; a height of 0, or an
                            // unknown one such as Format.NO_VALUE (-1), gives "Manual".
                            val qualityStr = if (format.height > 0) "${format.height}p" else "Manual"
                            playerManager.playbackState.value = playerManager.playbackState.value.copy(activeResolution = qualityStr)
                            playerManager.updateTracks()
                        }
                    }
                }
                showQualityDialog.value = false
                return Unit
            }
            else -> {
                val pcState = primary as ParentalControlState
                @Suppress("UNCHECKED_CAST")
                val message = secondary as MutableState<String?>
                @Suppress("UNCHECKED_CAST")
                val pinDialogMode = tertiary as MutableState<String>
                // An admin block only sets the message and leaves pinDialogMode unchanged.
                if (pcState.isPinBlockedByAdmin) {
                    message.value = "PIN changes are blocked by Administrator."
                } else {
                    message.value = null
                    // An existing PIN, whether custom or sourced from admin, must be verified
                    // first; only when there is neither does the flow go straight to SET_NEW.
                    pinDialogMode.value = if (pcState.isCustomPinSet || pcState.pinSource == "admin") {
                        "SET_VERIFY_OLD"
                    } else {
                        "SET_NEW"
                    }
                }
                return Unit
            }
        }
    }
}
