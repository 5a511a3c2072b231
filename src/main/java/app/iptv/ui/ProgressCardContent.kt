/*
 * Card body for a percentage choice: a rounded surface whose fill and border depend on active and
 * focused, with ProgressPercentContent drawing the label. Active takes precedence over focused for
 * the fill. The border is highlight when either flag is set and a fixed color otherwise.
 */
package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.settings.colorHighlight
import app.ui.settings.colorWarm

class ProgressCardContent(
    val active: Boolean,
    val percent: Int,
) : @Composable (BoxScope, Boolean) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope, focused: Boolean) {
        // active is passed as the label's enabled flag, so the text color switches in the same
        // cases as the fill.
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(8.dp),
            color = if (active) colorHighlight else if (focused) colorWarm else Color(0xFF1E293B),
            border = BorderStroke(1.dp, if (active || focused) colorHighlight else Color(0x33FFFFFF)),
            content = { ProgressPercentContent(active, percent, focused)() },
        )
    }
}
