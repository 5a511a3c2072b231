package app.iptv.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fill of a channel tile's button. */
val TileBackgroundColor = Color(0xFF141821)

/**
 * The settings FocusableButton on a filled background. The click handlers may be the app's Java
 * actions, whose invoke returns Unit as an Object.
 */
@Composable
fun FocusableButton(
    modifier: Modifier = Modifier,
    onClick: () -> Any?,
    onLongClick: (() -> Any?)? = null,
    backgroundColor: Color = Color.Transparent,
    cornerRadius: Dp = 12.dp,
    content: @Composable BoxScope.(Boolean) -> Unit
) = app.ui.settings.FocusableButton(
    modifier.background(backgroundColor, RoundedCornerShape(cornerRadius)),
    { onClick() },
    onLongClick?.let { { it() } },
    cornerRadius = cornerRadius,
    content = content
)
