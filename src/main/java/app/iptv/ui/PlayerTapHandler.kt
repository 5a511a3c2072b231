package app.iptv.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * A tap on the player screen (PlayerTapDetector): remembers the time, as a key press does, and shows or hides
 * the overlay.
 */
class PlayerTapHandler(
    private val controlsState: MutableLongState,
    private val overlayState: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        controlsState.longValue = System.currentTimeMillis()
        overlayState.value = !overlayState.value
    }
}
