/*
 * Draws a full-width section header card for a lazy list: a rounded surface in the accent color,
 * with a half-transparent highlight border, wraps the title label.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.ui.settings.StatusLabelContent
import app.ui.settings.colorAccent
import app.ui.settings.colorHighlight

/** Non-focusable section header card. */
class SectionHeaderItem(private val title: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            shape = RoundedCornerShape(14.dp),
            color = colorAccent,
            border = BorderStroke(1.dp, colorHighlight.copy(alpha = 0.5f))
        ) {
            // StatusLabelContent is built with the title and the number 2, then invoked at once so
            // its content is emitted inside the surface.
            StatusLabelContent(title, 2)()
        }
    }
}
