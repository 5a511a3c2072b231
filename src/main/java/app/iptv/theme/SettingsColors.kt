package app.iptv.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Palette and small building blocks of the VIP access screen, in the gold-on-dark scheme of the settings. */
object SettingsColors {
    val colorHighlight = Color(0xFFF2CA50)
    val colorLight = Color(0xFFD0C5AF)
    val colorMid = Color(0xFF99907C)
    val colorText = Color(0xFFE0E2ED)
    val colorDeep = Color(0xFF10B981)
    val colorBackground = Color(0xFF04060A)
    val colorCard = Color(0xFF10131B)
    val colorBorder = Color(0xFF4D4635)

    /** A small outlined label; a highlighted one is drawn in the accent colour. */
    @Composable
    fun FeatureBadge(text: String, highlighted: Boolean = false) {
        val color = if (highlighted) colorHighlight else colorLight
        Surface(shape = RoundedCornerShape(6.dp), color = colorCard, border = BorderStroke(1.dp, color)) {
            Text(text, Modifier.padding(horizontal = 8.dp, vertical = 3.dp), color = color, fontSize = 9.sp, fontWeight = FontWeight.Bold)
        }
    }

    /** A filled button in the accent colour with dark text. */
    @Composable
    fun AccentButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        accent: Color = colorHighlight,
        cornerRadius: Dp = 12.dp,
        content: @Composable () -> Unit
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(cornerRadius),
            colors = ButtonDefaults.buttonColors(containerColor = accent, contentColor = colorBackground)
        ) { content() }
    }
}
