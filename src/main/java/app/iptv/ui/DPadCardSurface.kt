package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * material3 Surface whose content is a compiled content block (a ComposableBlock, a singleton-table entry or a
 * label class such as OptionsMenuContent: any (Composer, Int) function), as DPadCardVariant passes it.
 */
@Composable
internal fun Surface(
    modifier: Modifier,
    shape: Shape,
    color: Color,
    border: BorderStroke? = null,
    shadowElevation: Dp = 0.dp,
    content: Function2<*, *, *>,
) = androidx.compose.material3.Surface(modifier = modifier, shape = shape, color = color, border = border, shadowElevation = shadowElevation) {
    composeBlock(content)
}
