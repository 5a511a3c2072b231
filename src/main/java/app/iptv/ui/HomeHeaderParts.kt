package app.iptv.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.render.CompiledContent
import app.ui.settings.LabelText
import app.ui.settings.LabelTextRestartLambda
import app.ui.settings.ShortcutHints
import com.selsatec.iptv.core.ads.DeviceSyncState
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.StreamType

// The header's (HomeHeader) buttons and labels.

/** A content type tab: selects [type]. The wide (0) and narrow (1) rows behave alike. */
fun streamTypeAction(onStreamTypeSelected: (StreamType) -> Unit, type: StreamType, kind: Int): () -> Unit =
    { onStreamTypeSelected(type) }

/** ☰: shows or hides the category panel, whose visibility is [visibleState]. */
fun menuClickAction(
    category: Category?,
    onLiveSelected: (Category) -> Unit,
    onTypeSelected: (Category) -> Unit,
    onBack: () -> Unit,
    expandedState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>
): () -> Unit = { visibleState.value = !visibleState.value }

/** Opens or closes the expansion panel under the header. */
fun expandToggleAction(
    onTypeSelected: (Category) -> Unit,
    expandedState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>,
    kind: Int
): () -> Unit = { expandedState.value = !expandedState.value }

/** ▲/▼: LabelText through its restart lambda, LabelTextRestartLambda (modifier, selected and locked left default). */
@Composable
fun ExpandToggleIcon(expandedState: MutableState<Boolean>) =
    CompiledContent(LabelTextRestartLambda(if (expandedState.value) "▲" else "▼", null, false, false, 0, 0b1110))

/** The expansion panel: the remote's key hints. */
@Composable
fun ExpansionPanelContent(onTypeSelected: (Category) -> Unit, visibleState: MutableState<Boolean>, kind: Int) = ShortcutHints()

/** The settings button's label, with the device sync state. */
@Composable
fun SyncStatusLabel(syncState: DeviceSyncState) = LabelText(
    when {
        syncState.isSyncing -> "⚙ SYNCING…"
        syncState.adFree -> "⚙ AD-FREE"
        else -> "⚙ SETTINGS"
    },
    selected = syncState.adFree
)
