package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.iptv.theme.SettingsColors

/** Colours and building blocks of the device-blocked card. */
val PanelColor = SettingsColors.colorCard
val BodyTextColor = SettingsColors.colorText
val MutedTextColor = SettingsColors.colorMid

/** A section title in the accent colour, optionally underlined by a divider. */
@Composable
fun HeaderLabel(text: String, showDivider: Boolean = true) {
    Column(Modifier.fillMaxWidth()) {
        Text(text, color = SettingsColors.colorHighlight, fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
        if (showDivider) {
            Spacer(Modifier.height(6.dp))
            HorizontalDivider(color = SettingsColors.colorBorder)
        }
    }
}

/** A filled action button: the accent button of the settings palette. */
@Composable
fun ActionButton(modifier: Modifier = Modifier, onClick: () -> Unit, cornerRadius: Dp = 12.dp, content: @Composable () -> Unit) =
    SettingsColors.AccentButton(modifier = modifier, onClick = onClick, cornerRadius = cornerRadius, content = content)
