/*
 * Adds one focusable card per (kind, id, title) entry to a lazy list. Each card gets a label
 * chosen from its kind and a click handler built from the kind, the id and four callbacks.
 */
package app.ui.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lazy list items for hidden and locked channels and folders.
 * Each entry is a triple of (kind, id, title).
 */
fun LazyListScope.HiddenItemsList(
    entries: List<Triple<String, String, String>>,
    onUnlockCategory: (String) -> Unit,
    onUnhideCategory: (String) -> Unit,
    onUnlockChannel: (String) -> Unit,
    onUnhideChannel: (String) -> Unit
) {
    items(entries) { entry ->
        val kind = entry.first
        val id = entry.second
        val title = entry.third
        // Kinds must match exactly. Anything else, such as "HIDDEN_CH" or an unknown value, gets
        // the Hidden Channel label.
        val label = when (kind) {
            "LOCKED_CH" -> "\uD83D\uDD12 Locked Channel"
            "HIDDEN_CAT" -> "\uD83D\uDE48 Hidden Folder"
            "LOCKED_CAT" -> "\uD83D\uDD12 Locked Folder"
            else -> "\uD83D\uDE48 Hidden Channel"
        }
        // Keyed on all six inputs, so the handler is rebuilt whenever the entry or a callback
        // changes.
        val onClick = remember(kind, onUnlockCategory, id, onUnhideCategory, onUnlockChannel, onUnhideChannel) {
            LockActionDispatcher(kind, onUnlockCategory, id, onUnhideCategory, onUnlockChannel, onUnhideChannel)
        }
        // The card's focused flag is passed to HiddenItemCard, which switches the surface and text
        // colors.
        UiComponents.DPadFocusableCard(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
            focusColor = UiComponents.colorHighlight,
            cornerRadius = 10.dp
        ) { focused ->
            HiddenItemCard(kind, title, label, focused)
        }
    }
}
