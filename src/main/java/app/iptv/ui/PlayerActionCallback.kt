/*
 * Runs one of four player actions chosen by actionType, sharing two MutableStates with the screen.
 * Types 0 to 2 record the interaction time, call onPanelOpened and then set aspectRatioState to
 * true, each by a different route. Any other type advances the aspect ratio by writing a modified
 * playback state back into the player manager's flow.
 */
package app.iptv.ui

import app.playback.PlayerManager
import com.selsatec.iptv.core.domain.model.AspectRatio
import com.selsatec.iptv.core.domain.model.PlaybackState
import androidx.compose.runtime.MutableState

/** Player screen actions; [actionType] selects which one runs. Each records the time of the interaction first. */
class PlayerActionCallback(
    val playerManager: PlayerManager,
    val interactionState: MutableState<Long>,
    val aspectRatioState: MutableState<Any?>,
    val actionType: Int,
) {

    operator fun invoke() {
        when (actionType) {
            0 -> {
                setLastInteraction(interactionState, System.currentTimeMillis())
                playerManager.onPanelOpened()
                setFlagOn(
                    aspectRatioState,
                    true
                )
            }
            1 -> {
                setLastInteraction(interactionState, System.currentTimeMillis())
                playerManager.onPanelOpened()
                // This branch assigns the state directly rather than through a helper.
                aspectRatioState.value = true
            }
            2 -> {
                setLastInteraction(interactionState, System.currentTimeMillis())
                playerManager.onPanelOpened()
                setFlagSet(
                    aspectRatioState,
                    true
                )
            }
            else -> {
                setLastInteraction(interactionState, System.currentTimeMillis())
                // Cycle FIT -> FILL -> 16:9 -> 4:3 -> FIT
                val current = (aspectRatioState.value as PlaybackState).aspectRatio
                // Every ratio other than FIT, FILL and 16:9 maps to FIT. That includes 4:3, which
                // closes the cycle.
                val next = when (current) {
                    AspectRatio.FIT -> AspectRatio.FILL
                    AspectRatio.FILL -> AspectRatio.FIXED_16_9
                    AspectRatio.FIXED_16_9 -> AspectRatio.FIXED_4_3
                    else -> AspectRatio.FIT
                }
                // The flow's value is replaced with a copy of its own current state in which only
                // aspectRatio differs.
                playerManager.playbackStateFlow.value =
                    playerManager.playbackStateFlow.value.copy(
                        aspectRatio = next,
                    )
            }
        }
    }
}
