/*
 * Forwards player callbacks into the controller's shared playbackState and track list. When
 * playback becomes ready it also reapplies the volume and loudness boost. On errors it logs
 * telemetry and may switch decoding to software. Every state change copies the current
 * playbackState value, so fields not named in a copy keep their earlier values.
 */
package app.playback

import android.media.AudioManager
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import com.selsatec.iptv.core.domain.model.DecoderMode
import com.selsatec.iptv.core.logging.CrashTelemetryLogger

class PlayerEventListener(val controller: PlayerManager) : Player.Listener {
    override fun onTracksChanged(tracks: Tracks) {
        controller.updateTracks()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            // Only isBuffering changes here, and isPlaying keeps its last value.
            Player.STATE_BUFFERING -> controller.playbackState.value = controller.playbackState.value.copy(isBuffering = true)
            Player.STATE_READY -> {
                val player = controller.player
                if (player != null) {
                    // With boost on, the device is unmuted and the stored volume is clamped to
                    // 0.2–1.0, so 0.1 plays at 0.2 and 1.5 at 1.0.
                    if (controller.boostEnabled) {
                        player.setDeviceMuted(false)
                        player.volume = controller.playbackState.value.volume.coerceIn(0.2f, 1.0f)
                    }
                    // The boost is applied only for a real session: the generate sentinel and
                    // non-positive ids are skipped.
                    if (player.audioSessionId != AudioManager.AUDIO_SESSION_ID_GENERATE && player.audioSessionId > 0) {
                        controller.applyLoudnessBoost(player.audioSessionId)
                    }
                }
                // A null player yields duration 0 and not playing, and a negative (unknown)
                // duration is also stored as 0.
                controller.playbackState.value =
                    controller.playbackState.value.copy(
                        isBuffering = false,
                        durationMs = player?.duration?.coerceAtLeast(0L) ?: 0L,
                        isPlaying = player?.isPlaying ?: false
                    )
                controller.updateTracks()
            }
            Player.STATE_ENDED -> controller.playbackState.value = controller.playbackState.value.copy(isPlaying = false, isBuffering = false)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        controller.playbackState.value = controller.playbackState.value.copy(isPlaying = isPlaying)
    }

    /**
     * Unlike the ready path, this callback passes the id on without checking it.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        controller.applyLoudnessBoost(audioSessionId)
    }

    override fun onPlayerError(error: PlaybackException) {
        // If the exception has no message, a fixed text is shown and logged instead.
        val message = error.message ?: "Streaming error"
        controller.playbackState.value = controller.playbackState.value.copy(errorMessage = message, isPlaying = false, isBuffering = false)
        CrashTelemetryLogger.logPlaybackError(
            controller.currentUrl,
            error.javaClass.simpleName,
            message,
            controller.decoderMode.name,
            error.stackTraceToString()
        )
        // Hardware or auto mode falls back to software after an error, while an error already in
        // software mode leaves the mode unchanged.
        if (controller.decoderMode == DecoderMode.HARDWARE || controller.decoderMode == DecoderMode.AUTO) {
            controller.setDecoderMode(DecoderMode.SOFTWARE)
        }
    }
}
