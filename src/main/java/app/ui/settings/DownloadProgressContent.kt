/*
 * Renders an in-progress APK download as a padded, full-width column: a row pairing the bold
 * percentage with an amber status label, then an amber bar filled to the same percentage. The
 * class is itself a composable function value, so callers build it with a DownloadProgressState
 * and invoke it inside composition. Both the text and the bar cast that state to InProgress, so it
 * must only be built while a download is in progress; any other state throws ClassCastException on
 * first draw.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selsatec.iptv.core.data.DownloadProgressState

// Download progress content: percentage, status label and progress bar
class DownloadProgressContent(private val progress: DownloadProgressState) : @Composable () -> Unit {
    @Composable override fun invoke() {
        Column(Modifier.fillMaxWidth().padding(14.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                // The percent is printed as it arrives, followed by a percent sign, with no
                // rounding or clamping.
                Text("${(progress as DownloadProgressState.InProgress).progressPercent}%", color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
                Text("Downloading APK...", color = Color(0xFFF59E0B), fontSize = 12.sp, fontWeight = FontWeight.Normal)
            }
            Spacer(Modifier.height(8.dp))
            LinearProgressIndicator(
                progress = { (progress as DownloadProgressState.InProgress).progressPercent / 100f },
                modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)),
                color = Color(0xFFF59E0B),
                trackColor = Color(0xFF262D3D),
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp
            )
        }
    }
}
