/*
 * A no-argument click action that, depending on kind, either applies a chosen audio track to the
 * player or passes a channel to a callback. Kind 0 checks the stored group and track indices
 * against the tracks the player reports now, swaps the audio override, then asks PlayerManager to
 * refresh its track data. Both branches set settleAfterChange to false.
 */
package app.iptv.ui

import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.TrackSelectionOverride
import app.playback.PlayerManager
import com.selsatec.iptv.core.domain.model.AudioTrackInfo
import com.selsatec.iptv.core.domain.model.Channel

/**
 * For kind 0, source must be a PlayerManager and value an AudioTrackInfo. For other kinds,
 * source must be a (Channel) -> Unit and value a Channel. Any other pairing throws
 * ClassCastException.
 */
class AudioTrackSelectAction(
    val source: Any?,
    val value: Any?,
    val settleAfterChange: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val track = value as AudioTrackInfo
                val groupIdx = track.groupIndex
                val trackIdx = track.trackIndex
                val vm = source as PlayerManager
                vm.player?.let { p ->
                    val trackGroups = p.currentTracks
                    // If the group index or the track index is out of range for the current
                    // tracks, the selection is skipped without throwing, but settleAfterChange is
                    // still reset.
                    if (groupIdx in trackGroups.groups.indices) {
                        val group = trackGroups.groups[groupIdx]
                        if (trackIdx in 0 until group.length) {
                            // Clearing audio overrides first makes the chosen track, for example
                            // group 2 track 1, the only audio override left in the parameters.
                            p.trackSelectionParameters = p.trackSelectionParameters.buildUpon()
                                .clearOverridesOfType(C.TRACK_TYPE_AUDIO)
                                .setOverrideForType(
                                    TrackSelectionOverride(group.mediaTrackGroup, trackIdx)
                                )
                                .build()
                            // This runs only after a new override was set, so PlayerManager
                            // rereads tracks that include the choice.
                            vm.updateTracks()
                        }
                    }
                }
                settleAfterChange.value = false
            }
            else -> {
                // Here the flag is reset before the callback runs, while kind 0 resets it after
                // the track change.
                settleAfterChange.value = false
                val channel = value as Channel
                @Suppress("UNCHECKED_CAST")
                (source as (Channel) -> Unit).invoke(channel)
            }
        }
    }
}
