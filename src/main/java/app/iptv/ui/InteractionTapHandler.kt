package app.iptv.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * A tap handed on by PanelTapDetector (kind 2, the one kind the code names): records the tap's time as the last
 * interaction, as the player's actions do (PlayerActionCallback).
 */
class InteractionTapHandler(
    private val kind: Int,
    private val stateHolder: MutableState<Long>,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        setLastInteraction(stateHolder, System.currentTimeMillis())
    }
}
