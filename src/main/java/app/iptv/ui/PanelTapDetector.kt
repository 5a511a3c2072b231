/*
 * Runs tap detection in a pointer input scope and passes each tap to an InteractionTapHandler
 * built with 2 and the shared timestamp state.
 */
package app.iptv.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer input block: taps are handed to [InteractionTapHandler]. */
class PanelTapDetector(
    private val stateHolder: MutableState<Long>,
) {

    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(onTap = InteractionTapHandler(2, stateHolder))
    }
}
