package app.iptv.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.settings.colorPanel
import app.ui.settings.colorSurface
import app.ui.settings.colorSurfaceHigh
import app.ui.settings.colorText
import app.ui.settings.colorTextSecondary
import app.ui.settings.colorWarm

// The premiere card's (PremiereItemContent, PremiereCardContent) colours, badges and buttons.

val CardColor = colorSurface
val GradientStartColor = Color(0xFF3C2F00)
val GradientMiddleColor = colorSurfaceHigh
val GradientEndColor = colorPanel
val TitleTextColor = colorText
val BodyTextColor = colorTextSecondary
val PlayButtonColor = colorWarm

/** A badge: [isAccent] warm, [isHero] green, else plain. */
@Composable
fun LabelText(text: String, isAccent: Boolean = false, isHero: Boolean = false) =
    app.ui.settings.LabelText(text, selected = isHero, locked = isAccent, compact = true)

/** A filled button around an icon or a short label, [iconSize] the space on either side of it. */
@Composable
fun FocusableButton(
    onClick: () -> Any?,
    backgroundColor: Color = Color.Transparent,
    modifier: Modifier = Modifier,
    iconSize: Dp,
    content: @Composable BoxScope.(Boolean) -> Unit
) = FocusableButton(modifier, onClick, backgroundColor = backgroundColor) { focused ->
    Box(Modifier.padding(horizontal = iconSize), Alignment.Center) { content(focused) }
}
