/*
 * Lays out a list of items in one of two ways, chosen by kind. Kind 0 draws a centred row of key
 * badges, each followed by its action text. Any other kind shows only a heading with the item
 * count. ShortcutHints passes its hint pairs here with kind 0, and each badge is drawn by
 * StatusLabelContent case 0 on a colorWarm surface.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

    /** Kind 0 lists key/action hint pairs in a row; any other kind shows the locked-items heading. */
    class HintListContent(
    private val kind: Int,
    private val items: List<*>
) {
    @Composable
    operator fun invoke() {
        // Any kind other than 0 takes the heading branch, which reads only items.size and never
        // casts the elements.
        when (kind) {
            0 -> Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                    // For kind 0, every item must be a Pair of two Strings. The list is typed
                    // List<*>, so this cast is where that is required, and each pair is split into
                    // key text and action text.
                    items.forEachIndexed { index, item ->
                        val (btn, action) = item as Pair<String, String>
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Surface(
                                shape = RoundedCornerShape(4.dp),
                                color = colorWarm
                            ) {
                                // Case 0 draws its text in the background colour, which contrasts
                                // with the warm surface here.
                                StatusLabelContent(btn, 0).invoke()
                            }
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = action,
                                color = colorTextSecondary,
                                fontSize = 11.sp
                            )
                        }
                        // Gaps go only between entries. With four hints, indices 0 to 2 each add
                        // an 18dp gap and the last adds none, and an empty list draws nothing
                        // inside the row.
                        if (index < items.size - 1) Spacer(modifier = Modifier.width(18.dp))
                    }
                }
            else -> Text(
                    text = "🔒 Locked & Hidden Items (${items.size})",
                    color = colorHighlight,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
        }
    }
}
