/*
 * Draws one of two small labels chosen by kind: 0 gives a VIP marker for a Channel, whose text and
 * color follow its favorite flag, and any other value gives a buffer preset tag.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.render.Text
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.BufferPreset
import com.selsatec.iptv.core.domain.model.Channel
import font.FontWeight

@Composable
fun BadgeLabelContent(kind: Int, data: Any) {
    when (kind) {
        0 -> { // VipBadge
            // data must match kind, so a non-Channel here, or a non-BufferPreset in the other
            // branch, throws ClassCastException.
            val channel = data as Channel
            Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(if (channel.isFavorite) "★ IN VIP LIST" else "+ VIP LIST",
                    color = if (channel.isFavorite) UiComponents.colorHighlight else UiComponents.colorMuted, fontSize = 11.sp, fontWeight = FontWeight.DemiBold, maxLines = 1)
            }
        }
        else -> { // BufferBadge
            val preset = data as BufferPreset
            // Only the first space-separated word of displayName is shown, so a name like "Low
            // Latency" becomes "⚡ Buffer: Low".
            Text("⚡ Buffer: ${preset.displayName.split(" ")[0]}",
                Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                color = UiComponents.colorHighlight, fontSize = 10.sp, fontWeight = FontWeight.Bold)
        }
    }
}
