/*
 * Lays out the details card for an available update: a heading row with the version change in a
 * bordered pill, then the release notes, a divider, and three label and value rows for the current
 * version, the latest version, and the release date with size. It holds a single
 * UpdateCheckResult.Available and invokes itself as a composable, reading every field straight
 * from that result with no formatting beyond string templates.
 */
package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.render.CompiledContent
import com.selsatec.iptv.core.data.UpdateCheckResult

class UpdateDetailsContent(private val update: UpdateCheckResult.Available) : @Composable () -> Unit {
    @Composable override fun invoke() {
        Column(Modifier.fillMaxWidth().padding(14.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                Text("What's New", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                Surface(shape = RoundedCornerShape(16.dp), color = Color(0xFF0F141D), border = BorderStroke(1.dp, Color(0xFF2D3748))) {
                    // The version change ("current → latest", UpdateVersionText) is drawn inside a rounded, bordered pill beside the
                    // heading.
                    CompiledContent(UpdateVersionText(update))
                }
            }
            Spacer(Modifier.height(8.dp))
            // The release notes are shown in full with no line limit, so long notes make the
            // column taller.
            Text(update.releaseNotes, color = Color(0xFF94A3B8), fontSize = 11.sp, lineHeight = 16.sp)
            Spacer(Modifier.height(10.dp))
            Divider(thickness = 1.dp, color = Color(0xFF262D3D))
            Spacer(Modifier.height(8.dp))
            // Each version row puts the code in parentheses after the name, so name 2.1.0 with
            // code 21 reads "2.1.0 (21)".
            InfoRow("Current Version", "${update.currentVersionName} (${update.currentVersionCode})")
            Spacer(Modifier.height(4.dp))
            InfoRow("Latest Version", "${update.latestVersionName} (${update.latestVersionCode})")
            Spacer(Modifier.height(4.dp))
            // The date and the size are joined with a bullet exactly as supplied; nothing is
            // parsed or converted here.
            InfoRow("Release Date • Size", "${update.releaseDate} • ${update.apkSizeHuman}")
        }
    }
}
