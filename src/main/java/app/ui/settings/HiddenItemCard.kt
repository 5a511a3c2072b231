/*
 * Wraps one hidden or locked entry in a full-width rounded surface whose fill depends on focus,
 * and hands the text to HiddenItemRow.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Rounded surface of a hidden or locked entry, tinted while it has focus.
 */
@Composable
fun HiddenItemCard(kind: String, title: String, label: String, focused: Boolean) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        color = if (focused) UiComponents.colorFocusedSurface else UiComponents.colorSurfaceVariant
    ) {
        // HiddenItemRow takes focused before title, so this argument order differs from this
        // function's parameters.
        HiddenItemRow(kind, focused, title, label)
    }
}
