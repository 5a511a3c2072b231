/*
 * Lays out a virtual remote as one centred column. At the top is a title row with a close mark.
 * Below it is a cross-shaped D-pad with a circular OK in its centre, and at the bottom a row with
 * options and back buttons. Each control only invokes its matching callback when tapped. The
 * screen holds no state, so the caller decides what each press does.
 */
package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.DPadButton

@Composable
fun RemoteScreen(
    onUp: () -> Unit,
    onDown: () -> Unit,
    onClose: () -> Unit,
    onLeft: () -> Unit,
    onOk: () -> Unit,
    onRight: () -> Unit,
    onOptions: () -> Unit,
    onBack: () -> Unit,
) {
    Column(Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Virtual Remote", color = TitleTextColor, fontSize = 12.sp)
            // The close mark is plain clickable text, so its tap target is only as large as the
            // glyph.
            Text("✕", modifier = Modifier.clickable { onClose() }, color = Color.Gray, fontSize = 14.sp)
        }
        Spacer(Modifier.height(12.dp))
        // Up and down each sit on their own line, centred by the column, while left, OK and right
        // share the middle row to form a cross.
        DPadButton("▲", onUp)
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DPadButton("◀", onLeft)
            // OK is drawn as a 46 dp circle between the side arrows rather than with DPadButton,
            // which gives it a distinct shape and colour.
            Surface(
                modifier = Modifier.size(46.dp).clickable { onOk() },
                shape = CircleShape,
                color = OkButtonColor,
            ) {
                Text("OK")
            }
            DPadButton("▶", onRight)
        }
        DPadButton("▼", onDown)
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            // weight(1f) on both surfaces splits the row's width equally between options and back,
            // after the 8 dp spacer between them.
            Surface(
                modifier = Modifier.weight(1f).clickable { onOptions() },
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFF334155),
            ) {
                Text("☰", fontSize = 12.sp)
            }
            Spacer(Modifier.width(8.dp))
            Surface(
                modifier = Modifier.weight(1f).clickable { onBack() },
                shape = RoundedCornerShape(8.dp),
                color = Color(0xFF334155),
            ) {
                Text("↩", fontSize = 12.sp, fontWeight = FontWeight.Normal)
            }
        }
    }
}
