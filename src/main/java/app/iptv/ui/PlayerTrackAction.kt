/*
 * A click action that changes playback on a PlayerManager according to kind. Kind 0 toggles forced
 * stereo downmix by rebuilding the player, kind 1 turns text tracks off, and any other kind clears
 * video overrides and labels the resolution adaptive. stateHolder is read as a PlaybackState in
 * kind 0 but set to false in the other kinds, so the caller must pass a holder whose contents fit
 * the kind.
 */
package app.iptv.ui

import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import app.playback.PlayerManager
import com.selsatec.iptv.core.domain.model.PlaybackState

class PlayerTrackAction(
    val playerViewModel: PlayerManager,
    val stateHolder: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The target is the opposite of the flag that the passed-in state reports.
                val toStereo = !(stateHolder.value as PlaybackState).isStereoPcmForced
                val vm = playerViewModel
                // If the manager's flag already equals the target, nothing happens, and no rebuild
                // takes place.
                if (vm.downmixStereo != toStereo) {
                    vm.downmixStereo = toStereo
                    vm._playbackState.value = vm._playbackState.value.copy(isStereoPcmForced = toStereo)
                    // Position and play state are captured before release discards the player.
                    // With no player, they default to 0 and playing, so the new player is left
                    // running.
                    val posSnapshot = vm.player?.currentPosition ?: 0L
                    val wasPlaying = vm.player?.isPlaying ?: true
                    vm.release()
                    vm.createPlayer()
                    // With an empty currentUrl, a fresh player is created but nothing is loaded.
                    if (vm.currentUrl.isNotEmpty()) {
                        vm.loadUrl(vm.currentUrl, vm._playbackState.value.isLive)
                        // The position is restored only for non-live streams at a positive
                        // position. For example, a video at 95000 ms resumes there; live streams
                        // are not seeked.
                        if (!vm._playbackState.value.isLive && posSnapshot > 0L) {
                            vm.player?.seekTo(posSnapshot)
                        }
                        if (!wasPlaying) vm.player?.pause()
                    }
                }
            }
            1 -> {
                val vm = playerViewModel
                // With no player, the parameters are left alone, but the holder is still set to
                // false.
                vm.player?.let { p ->
                    p.trackSelectionParameters = p.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                        .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                        .build()
                    vm.updateTracks()
                }
                stateHolder.value = false
            }
            else -> {
                val vm = playerViewModel
                vm.player?.let { p ->
                    p.trackSelectionParameters = p.trackSelectionParameters.buildUpon()
                        .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
                        .build()
                    // The label changes only when a player exists to clear the overrides on.
                    vm._playbackState.value = vm._playbackState.value.copy(activeResolution = "Auto (Adaptive)")
                    vm.updateTracks()
                }
                stateHolder.value = false
            }
        }
    }
}
