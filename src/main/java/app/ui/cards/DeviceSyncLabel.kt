/*
 * Draws the label of a device-status card as one centered, bold 12 sp line inside horizontal
 * padding, with its text and colour taken only from the state's adFree flag and the focus flag.
 */
package app.ui.cards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.ads.DeviceSyncState

/** Label of a device-status card, by kind. Kind 6: the account panel's device sync button. */
class DeviceSyncLabel(val kind: Int, val state: DeviceSyncState, val focused: Boolean) {

    @Composable
    operator fun invoke() {
        Box(Modifier.padding(horizontal = 10.dp), contentAlignment = Alignment.Center) {
            // Focus only swaps the colour from tertiary to the background colour, and maxLines = 1
            // holds even the longer AD-FREE text to a single line.
            Text(
                if (state.adFree) "🔄 SYNC DEVICE (AD-FREE)" else "🔄 SYNC DEVICE",
                color = if (focused) UiComponents.colorBackground else UiComponents.colorTertiary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }
    }
}
