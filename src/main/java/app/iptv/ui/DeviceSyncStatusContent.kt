/*
 * Renders a single bold line of device sync status, centered with horizontal padding.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.ads.DeviceSyncState

class DeviceSyncStatusContent(val state: DeviceSyncState, val focused: Boolean, val tint: Color) {

    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.padding(horizontal = 10.dp), contentAlignment = Alignment.Center) {
            // Ad-free shows a fixed label; otherwise verified and required referrals appear as a
            // fraction, so 2 of 5 gives "🎁 2/5". Focus switches the color from the passed tint to
            // the accent color.
            Text(
                text = if (state.adFree) "✨ AD-FREE" else "🎁 " + state.verifiedReferralsCount + "/" + state.referralsRequired,
                color = if (focused) UiComponents.colorAccent else tint,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }
}
