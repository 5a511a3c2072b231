package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// FocusableCardContent's named colours (kind 0's card; kinds 1 and 2 take FocusedIconColor when focused).
val CardColor = colorSurface
val FocusedCardColor = colorSurfaceVariant
val CardBorderColor = colorOutline
val FocusedIconColor = colorHighlight

/**
 * The label of FocusableCardContent's cards: the parental panel's administrator status check (MainActivityAction
 * kind 9), in the highlight colour while focused.
 */
@Composable
fun CardLabel(focused: Boolean) {
    Box(Modifier.padding(horizontal = 12.dp, vertical = 8.dp), contentAlignment = Alignment.Center) {
        Text(
            "🛡 Check Administrator Status",
            color = if (focused) colorHighlight else Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/** A row of the PIN and parental cards (DPadFocusableCardContent): OptionsMenuContent with the icon in the highlight colour. */
@Composable
fun PinSectionContent(modifier: Modifier, icon: androidx.compose.ui.graphics.vector.ImageVector, title: String, subtitle: String?) =
    app.home.OptionsMenuContent(modifier, icon, title, subtitle, colorHighlight)
