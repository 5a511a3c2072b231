/*
 * Shows a red-bordered panel telling the user this app instance is blocked, with Retry and Exit
 * buttons. The block reason and app ID are read from the observed sync state, so the panel
 * recomposes when either value changes. Each value has a fallback when it is blank. Retry
 * recreates the activity and Exit finishes its task.
 */
package app.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.ActionButton
import app.components.BodyTextColor
import app.components.HeaderLabel
import app.components.MutedTextColor
import app.components.PanelColor
import com.selsatec.iptv.core.ads.DeviceSyncState
import com.selsatec.iptv.ui.MainActivity

/**
 * The caller owns the sync state; this composable only reads it and never writes it.
 */
@Composable
fun BlockedScreen(
    deviceSyncState: State<DeviceSyncState>,
    activity: MainActivity,
) {
    // widthIn caps the incoming maximum before fillMaxWidth takes its fraction. On a 1000dp-wide
    // parent, the max becomes 460dp and the panel is 0.94 × 460 ≈ 432dp. On a 400dp parent, the
    // cap does not apply and the panel is 376dp.
    Surface(
        modifier =
            Modifier
                .widthIn(max = 460.dp)
                .fillMaxWidth(0.94f),
        shape = RoundedCornerShape(20.dp),
        color = PanelColor,
        border = BorderStroke(2.dp, Color(0xFFEF4444)),
    ) {
        Column(modifier = Modifier.padding(22.dp)) {
            HeaderLabel("DEVICE ACCESS SUSPENDED", showDivider = false)
            Spacer(Modifier.height(10.dp))
            Text(
                "Blocked by Administrator",
                color = Color(0xFFFCA5A5),
                fontSize = 19.sp,
                fontWeight = FontWeight.Black,
            )
            Spacer(Modifier.height(6.dp))
            // ifBlank treats an empty or whitespace-only reason as missing and shows the generic
            // message instead.
            Text(
                deviceSyncState.value.blockReason.ifBlank {
                    "This running application instance has been blocked by the administrator."
                },
                color = BodyTextColor,
                fontSize = 13.sp,
                lineHeight = 18.sp,
            )
            Spacer(Modifier.height(10.dp))
            // When the synced appId is blank, the fallback is fetched from the ad session manager
            // on every recomposition of this text.
            Text(
                "App ID: ${deviceSyncState.value.appId.ifBlank { activity.getAdSessionManager().getUniqueAppId() }}",
                color = MutedTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.ExtraBold,
            )
            Spacer(Modifier.height(16.dp))
            // Both buttons get weight 1f, so they split the width equally after the 10dp gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // recreate() destroys and rebuilds the activity, so everything composed in it
                // starts again from scratch.
                ActionButton(
                    modifier = Modifier.weight(1f).height(44.dp),
                    onClick = { activity.recreate() },
                    cornerRadius = 10.dp,
                ) {
                    Text("Retry")
                }
                // finishAffinity() finishes this activity and the activities below it in the
                // current task that share its affinity.
                ActionButton(
                    modifier = Modifier.weight(1f).height(44.dp),
                    onClick = { activity.finishAffinity() },
                    cornerRadius = 10.dp,
                ) {
                    Text("Exit")
                }
            }
        }
    }
}
