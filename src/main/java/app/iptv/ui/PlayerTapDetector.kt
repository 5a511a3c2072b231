package app.iptv.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input block that detects taps on the player screen.
 */
class PlayerTapDetector(
    private val controlsState: MutableLongState,
    private val overlayState: MutableState<Boolean>
) : suspend (PointerInputScope) -> Unit {

    /**
     * Suspends while the pointer input block is active. Every tap goes to PlayerTapHandler with
     * the shared timestamp and overlay states.
     */
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = PlayerTapHandler(controlsState, overlayState))
    }
}
