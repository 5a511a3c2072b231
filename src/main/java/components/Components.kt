package components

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
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.iptv.theme.SettingsColors

/** Colours and building blocks of the settings tab (SettingsContent), in the settings palette. */
val AccentColor = SettingsColors.colorHighlight
val BorderColor = SettingsColors.colorBorder
val CardColor = SettingsColors.colorCard
val LogTextColor = SettingsColors.colorDeep
val MutedTextColor = SettingsColors.colorMid

/** A filled button; its text is dark on a light colour and light on a dark one. */
@Composable
fun SettingsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    color: Color = CardColor,
    cornerRadius: Dp = 12.dp,
    content: @Composable () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = color,
            contentColor = if (color.luminance() > 0.5f) SettingsColors.colorBackground else SettingsColors.colorText
        ),
        border = BorderStroke(1.dp, BorderColor)
    ) { content() }
}

/** A small outlined status label: green when highlighted, in the accent colour when active, muted otherwise. */
@Composable
fun StatusChip(text: String, highlighted: Boolean = false, active: Boolean = false) {
    val color = if (highlighted) SettingsColors.colorDeep else if (active) AccentColor else MutedTextColor
    Surface(shape = RoundedCornerShape(8.dp), color = CardColor, border = BorderStroke(1.dp, color)) {
        Text(text, Modifier.padding(horizontal = 8.dp, vertical = 3.dp), color = color, fontSize = 10.sp, fontWeight = FontWeight.Bold)
    }
}
