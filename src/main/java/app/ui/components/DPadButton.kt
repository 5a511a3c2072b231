/*
 * Draws one D-pad key as a 46 dp clickable circle in a fixed slate colour, with its label centered
 * in white 14 sp text.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One arrow key of the virtual remote's D-pad: a 46 dp round key. */
@Composable
fun DPadButton(label: String, onClick: () -> Unit) {
    // The click handler sits on the Surface's modifier, so the whole 46 dp key takes the click,
    // not only the label.
    Surface(modifier = Modifier.size(46.dp).clickable { onClick() }, shape = CircleShape, color = Color(0xFF334155)) {
        Box(contentAlignment = Alignment.Center) {
            Text(label, color = Color.White, fontSize = 14.sp)
        }
    }
}
