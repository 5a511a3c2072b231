/*
 * Draws a focusable card surface for device sync state and picks between a status card and a label
 * card by kind. The fill color switches on focus.
 */
package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.cards.DeviceSyncLabel
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.ads.DeviceSyncState

/**
 * Kind 0 draws the sync status card. Any other kind draws DeviceSyncLabel(6, …) over the same state.
 */
class DPadCardContent(val state: DeviceSyncState, val kind: Int) {

    @Composable
    operator fun invoke(scope: BoxScope, focused: Boolean) {
        when (kind) {
            0 -> {
                // Ad-free state uses the tertiary color. The same tint colors the border at 55%
                // alpha and is passed into DeviceSyncStatusContent for its unfocused text.
                val tint = if (state.adFree) {
                    UiComponents.colorTertiary
                } else {
                    UiComponents.colorHighlight
                }
                // Only the height is filled here, so the card's width follows its text, unlike the
                // other kind, which fills the whole box.
                Surface(
                    modifier = Modifier.fillMaxHeight(),
                    shape = RoundedCornerShape(18.dp),
                    color = if (focused) UiComponents.colorCardFocused else UiComponents.colorCard,
                    border = BorderStroke(1.dp, tint.copy(alpha = 0.55f))
                ) {
                    DeviceSyncStatusContent(state, focused, tint)()
                }
            }
            else -> {
                // Here focus turns the fill tertiary, the same color as the border, which is drawn
                // at 45% alpha.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(8.dp),
                    color = if (focused) UiComponents.colorTertiary else UiComponents.colorCard,
                    border = BorderStroke(1.dp, UiComponents.colorTertiary.copy(alpha = 0.45f))
                ) {
                    DeviceSyncLabel(6, state, focused)()
                }
            }
        }
    }
}
