package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents

/** Composables of the settings screens that the Java content classes (ContentDispatcher, ChannelActionsContent) call. */
object SettingsWidgets {
    /** A section title in the accent colour ([UiComponents.SectionHeader]) that runs [onClick] when clicked. */
    @JvmStatic
    @Composable
    fun SectionHeader(title: String, onClick: () -> Unit) = Box(Modifier.clickable(onClick = onClick)) {
        UiComponents.SectionHeader(title)
    }

    /**
     * A channel's edit menu (restart lambda ChannelActionsContent): one button per action, in the order the eight
     * callbacks come.
     */
    @JvmStatic
    @Composable
    fun ChannelActionsMenu(
        modifier: Modifier,
        onMoveUp: () -> Any?,
        onMoveDown: () -> Any?,
        onHide: () -> Any?,
        onLock: () -> Any?,
        onRename: () -> Any?,
        onDelete: () -> Any?,
        onSelect: () -> Any?,
        onToggle: () -> Any?,
    ) = Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        listOf(
            "▲ Move Up" to onMoveUp, "▼ Move Down" to onMoveDown, "🙈 Hide" to onHide, "🔒 Lock" to onLock,
            "✏ Rename" to onRename, "🗑 Delete" to onDelete, "✔ Select" to onSelect, "⇄ Toggle" to onToggle,
        ).forEach { (label, action) ->
            UiComponents.FocusableButton(Modifier.fillMaxWidth(), action) {
                Text(label, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
