/*
 * Draws percent as a single centered line of the form "N%"; for example, 75 gives "75%".
 */
package app.iptv.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.settings.colorBackground

/** Centered "N%" label of a progress card. */
class ProgressPercentContent(
    val enabled: Boolean,
    val percent: Int,
    val focused: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // The label uses the background color whenever enabled or focused, which are the cases
            // where ProgressCardContent fills with highlight or warm. Otherwise it is white.
            Text(
                text = "$percent%",
                color = if (enabled || focused) colorBackground else Color.White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
        }
    }
}
