/*
 * Paints a rounded card that fills its enclosing box, choosing fill, border and label by an
 * integer kind and by whether the card is focused. Five shared companion instances cover kinds 0
 * to 4. Callers pass the current focus state on each composition, so the fill changes whenever
 * focus changes. Kinds 0 and 3 and the fallback branch draw CardLabel, while kinds 1 and 2 draw
 * only a coloured surface.
 */
package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Card content for focus styling.
 */
class FocusableCardContent(private val kind: Int) {
    companion object {
        @JvmField
        val focusedCard = FocusableCardContent(0)
        @JvmField
        val iconCard = FocusableCardContent(1)
        @JvmField
        val dimmedCard = FocusableCardContent(2)
        @JvmField
        val highlightCard = FocusableCardContent(3)
        @JvmField
        val outlinedCard = FocusableCardContent(4)
    }

    /**
     * fillMaxSize gives each card the full size of the surrounding box, so the caller's box
     * decides the card's size.
     */
    @Composable
    operator fun invoke(scope: BoxScope, focused: Boolean) {
        when (kind) {
            0 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(10.dp),
                color = if (focused) FocusedCardColor else CardColor,
                border = BorderStroke(1.dp, CardBorderColor),
            ) {
                CardLabel(focused)
            }
            // Kinds 1 and 2 render identically: a filled surface with no border or content, which
            // switches to FocusedIconColor on focus.
            1 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(10.dp),
                color = if (focused) FocusedIconColor else Color(0xFFF59E0B),
            ) {
            }
            2 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(10.dp),
                color = if (focused) FocusedIconColor else Color(0xFFF59E0B),
            ) {
            }
            // Kind 3 and every kind of 4 or above share the same fixed dark palette, with a
            // lighter fill when focused.
            3 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(10.dp),
                color = Color(if (focused) 0xFF1E293B else 0xFF161B26),
                border = BorderStroke(1.dp, Color(0xFF333D52)),
            ) {
                CardLabel(focused)
            }
            else -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(10.dp),
                color = Color(if (focused) 0xFF1E293B else 0xFF161B26),
                border = BorderStroke(1.dp, Color(0xFF333D52)),
            ) {
                CardLabel(focused)
            }
        }
    }
}
