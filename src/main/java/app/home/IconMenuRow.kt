/*
 * Draws one menu row: an icon beside a column that holds a bold title and an optional smaller
 * subtitle.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents

/** A menu row of DPadFocusableCardContent's cards: [icon] in [tint], the bold [title] and, when given, [subtitle]. */
@Composable
fun OptionsMenuContent(modifier: Modifier, icon: ImageVector, title: String, subtitle: String?, tint: Color) {
    // The caller's modifier goes on the row itself. The icon and the text column are centred
    // vertically, with 10 dp between them.
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(20.dp), tint = tint)
        Column {
            Text(title, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            // A null subtitle leaves only the title, so the row gets shorter. An empty string
            // still draws an empty Text.
            if (subtitle != null) Text(subtitle, color = UiComponents.colorLight, fontSize = 10.sp)
        }
    }
}
