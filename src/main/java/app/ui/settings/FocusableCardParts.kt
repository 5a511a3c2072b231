package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// FocusableCardContent's named colours (kind 0) and its label. The fill and border are those of the dark cards its
// kinds 3 and 4 draw with literals; the amber cards (kinds 1 and 2) turn to the highlight when focused.

val FocusedCardColor = Color(0xFF1E293B)
val CardColor = Color(0xFF161B26)
val CardBorderColor = Color(0xFF333D52)
val FocusedIconColor = colorHighlight

/**
 * The label FocusableCardContent draws inside kinds 0, 3 and 4. Its text lived in a compiled lambda that is not in
 * the repository, so it draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CardLabel(focused: Boolean) {
}
