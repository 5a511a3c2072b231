package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Row content of a hidden or locked entry: title, kind label and the action hint.
 */
@Composable
fun HiddenItemRow(
    kind: String,
    focused: Boolean,
    title: String,
    label: String
) {
    // kind is matched by substring. Any kind containing "HIDDEN", such as "HIDDEN_CAT", gets
    // UNHIDE. Every other kind, including unknown ones, gets UNLOCK.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title column whatever width the hint leaves, so a long title is
        // ellipsized rather than pushing the hint off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp)
        ) {
            // While focused, the title, label and hint all turn
            // colorAccent.
            Text(
                text = title,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                color = if (focused) UiComponents.colorAccent else UiComponents.colorPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = label,
                fontSize = 10.sp,
                color = if (focused) UiComponents.colorAccent else UiComponents.colorHighlight
            )
        }
        // Hidden entries offer "UNHIDE", locked ones "UNLOCK"
        Text(
            text = if (!kind.contains("HIDDEN")) "UNLOCK" else "UNHIDE",
            fontSize = 11.sp,
            color = if (focused) UiComponents.colorAccent else UiComponents.colorOnSurface,
            fontWeight = FontWeight.Black
        )
    }
}
