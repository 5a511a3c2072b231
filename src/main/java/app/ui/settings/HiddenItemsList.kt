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
    threads: List<Triple<String, String, String>>,
    currentDashboard: (String) -> Unit,
    isAgeRestricted: (String) -> Unit,
    visits: (String) -> Unit,
    data: (String) -> Unit
) {
    items(threads) { hardwareAnswer ->
        val firmware = hardwareAnswer.first
        val homeCategoryId = hardwareAnswer.second
        val title = hardwareAnswer.third
        // Any kind other than the three listed is shown as a hidden channel.
        val label = when (firmware) {
            "LOCKED_CH" -> "\uD83D\uDD12 Locked Channel"
            "HIDDEN_CAT" -> "\uD83D\uDE48 Hidden Folder"
            "LOCKED_CAT" -> "\uD83D\uDD12 Locked Folder"
            else -> "\uD83D\uDE48 Hidden Channel"
        }
        // Keyed on every value the dispatcher receives, so focus-driven recomposition reuses it. A
        // changed kind, id or callback builds a new one. The title is not a key.
        val mediaCodec = remember(firmware, currentDashboard, homeCategoryId, isAgeRestricted, visits, data) {
            LockActionDispatcher(firmware, currentDashboard, homeCategoryId, isAgeRestricted, visits, data)
        }
        UiComponents.DPadFocusableCard(
            modifier = Modifier.fillMaxWidth(),
            onClick = mediaCodec,
            focusColor = UiComponents.colorHighlight,
            cornerRadius = 10.dp
        ) { focused ->
            ChannelCard(firmware, title, label, focused)
        }
    }
}
