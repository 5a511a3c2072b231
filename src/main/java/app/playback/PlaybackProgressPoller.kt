/*
 * Publishes player position and buffer figures to the controller's progressState about once a
 * second. It runs until the given scope stops being active.
 */
package app.playback

import androidx.media3.common.Player
import com.selsatec.iptv.core.domain.model.PlaybackProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlaybackProgressPoller(
    private val scope: CoroutineScope,
    val controller: PlayerManager
) {
    /**
     * Suspends until the scope is inactive, so it must be launched in its own coroutine.
     */
    suspend operator fun invoke() {
        while (scope.isActive) {
            controller.player?.let { player ->
                val state = player.playbackState
                // Updates happen only while playing or buffering, so a paused or idle player keeps
                // its last published values.
                if (player.isPlaying || state == Player.STATE_BUFFERING) {
                    // Unknown time values are negative in the player, such as an unset duration,
                    // so each one is clamped to 0.
                    controller.progressState.value = PlaybackProgress(
                        currentPositionMs = player.currentPosition.coerceAtLeast(0L),
                        durationMs = player.duration.coerceAtLeast(0L),
                        bufferedPositionMs = player.bufferedPosition.coerceAtLeast(0L),
                        bufferedPercentage = player.bufferedPercentage
                    )
                }
            }
            // Delay is cancellable, so cancelling the coroutine also ends the loop here.
            delay(1000)
        }
    }
}
