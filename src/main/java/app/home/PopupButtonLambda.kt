/*
 * Draws the background of a popup action card for the given focus state and places the matching
 * PopupActionButton label on it. Mode 0 switches between the highlight and primary colors and
 * shows the call-to-action text. Any other mode switches between the surface-variant and outline
 * colors, adds a 1dp border and shows SKIP or CLOSE.
 */
package app.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.ads.PopupAdItem

class PopupButtonLambda(
    private val adItem: PopupAdItem,
    private val mode: Int,
) {
    /**
     * focused comes from the DPadFocusableCard content lambda in PopupAdContent, so the color
     * follows D-pad focus. fillMaxSize makes the surface cover that card's 44dp height and
     * weighted width.
     */
    @Composable
    operator fun invoke(focused: Boolean) =
        when (mode) {
            0 ->
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(10.dp),
                    color =
                        when {
                            focused ->
                                UiComponents.colorHighlight
                            else ->
                                UiComponents.colorPrimary
                        },
                ) {
                    PopupActionButton(
                        adItem = adItem,
                        mode = 0,
                    ).invoke()
                }

            else ->
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(10.dp),
                    color =
                        when {
                            focused ->
                                UiComponents.colorSurfaceVariant
                            else ->
                                UiComponents.colorOutline
                        },
                    border =
                        BorderStroke(
                            1.dp,
                            UiComponents.colorMid,
                        ),
                ) {
                    PopupActionButton(
                        adItem = adItem,
                        mode = 1,
                    ).invoke()
                }
        }
}
