package app.iptv.ui.theme

import androidx.compose.runtime.Composable
import app.ui.settings.UiComponents

// The player menu's labels (MenuLabel) in the settings palette.
val Accent get() = UiComponents.colorHighlight
val OnAccent get() = UiComponents.colorOnPrimary
val TextMuted get() = UiComponents.colorDim
val TextSubtle get() = UiComponents.colorSubtle
val StatusDot get() = UiComponents.colorSecondary

/** The settings' status chip; a live one in the accent colour. */
@Composable
fun StatusChip(text: String, live: Boolean = false, highlighted: Boolean = false) =
    components.StatusChip(text, highlighted, active = live)
