/*
 * Shows the text of a video ad's skip countdown, choosing between a preparing message and a
 * seconds countdown from the ad state it is given.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.selsatec.iptv.core.ads.AdDisplayState

/** Bottom-right countdown label. */
class AdSkipLabel(
    private val skipSeconds: Int,
    private val adState: AdDisplayState
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.padding(horizontal = 14.dp), contentAlignment = Alignment.Center) {
            // adState must be a ShowingVideoAd or the cast throws; once rendering is confirmed the
            // count is clamped to at least 1, so a skipSeconds of 0 or -2 reads "Skip in 1s".
            Text(
                if ((adState as AdDisplayState.ShowingVideoAd).renderConfirmed) {
                    "Skip in ${if (skipSeconds < 1) 1 else skipSeconds}s"
                } else {
                    "Preparing Ad..."
                },
                color = Color(0xFFE2E8F0),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
