/*
 * Renders the centered, bold 12sp text of a popup ad button. Mode 0 shows the ad's call-to-action
 * text in the on-primary color, and any other mode shows SKIP or CLOSE in the muted color.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.ads.PopupAdItem

class PopupActionButton(
    private val adItem: PopupAdItem,
    private val mode: Int,
) {
    @Composable
    operator fun invoke() =
        Box(contentAlignment = Alignment.Center) {
            when (mode) {
                0 ->
                    Text(
                        text = adItem.ctaText,
                        color = UiComponents.colorOnPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )

                else -> {
                    Text(
                        text = when {
                            // Only an actionMode equal to "skip" gives SKIP; any other value,
                            // blank included, gives CLOSE.
                            adItem.actionMode == "skip" -> "SKIP"
                            else -> "CLOSE"
                        },
                        color = UiComponents.colorMuted,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
}
