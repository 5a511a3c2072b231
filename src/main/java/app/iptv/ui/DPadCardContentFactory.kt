/*
 * Picks one of several card styles by variant and draws a Surface whose fill and border react to
 * two flags: the constructor's isSelected and the call-time selected. Variants 0, 1, 3 and 4 wrap
 * CardContent with a fixed second argument. Variants 2, 5, 6 and any other value wrap
 * FocusAwareCardContent, which also receives the call-time flag. The inner content always gets the
 * constructor's isSelected.
 */
package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.settings.UiComponents

class DPadCardContentFactory(
    val isSelected: Boolean,
    val variant: Int,
) {

    @Composable
    operator fun invoke(selected: Boolean) {
        // Values outside 0 to 6 fall to the last branch. It looks the same as variants 5 and 6 and
        // differs only in the second content argument.
        when (variant) {
            0 -> {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = when {
                        // The call-time flag is checked first. For example, when both flags are
                        // true the fill is colorAccent, not the translucent literal.
                        selected -> UiComponents.colorAccent
                        isSelected -> Color(0x33F59E0B)
                        else -> UiComponents.colorOutline
                    },
                    content = { CardContent(isSelected, 9).invoke() },
                )
            }
            // This is a pill-shaped card whose fill follows only isSelected. Its border switches
            // to the highlight color when either flag is true.
            1 -> {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = CircleShape,
                    color = if (isSelected) UiComponents.colorHighlight.copy(alpha = 0.25f) else Color(0x22FFFFFF),
                    border = BorderStroke(1.dp, if (!isSelected && !selected) Color(0x44FFFFFF) else UiComponents.colorHighlight),
                    content = { CardContent(isSelected, 10).invoke() },
                )
            }
            // No fillMaxWidth here, so the card takes its content's size. Its border follows
            // isSelected only, while its fill checks selected first.
            2 -> {
                Surface(
                    modifier = Modifier,
                    shape = RoundedCornerShape(8.dp),
                    color = when {
                        selected -> UiComponents.colorAccent
                        isSelected -> Color(0x44F59E0B)
                        else -> Color(0xCC1E293B)
                    },
                    border = BorderStroke(1.dp, if (isSelected) Color(0xFFF59E0B) else Color(0x33FFFFFF)),
                    content = { FocusAwareCardContent(isSelected, 0, selected).invoke() },
                )
            }
            // Variant 3 ignores the call-time flag entirely. Fill switches between the color
            // literal and colorPrimary on isSelected alone.
            3 -> {
                Surface(
                    modifier = Modifier,
                    shape = RoundedCornerShape(8.dp),
                    color = if (isSelected) Color(0xFF10B981) else UiComponents.colorPrimary,
                    content = { CardContent(isSelected, 12).invoke() },
                )
            }
            // Variant 4's fill depends only on the call-time flag. The constructor's isSelected
            // reaches the content but not the color.
            4 -> {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = if (selected) UiComponents.colorHighlight else UiComponents.colorAccent,
                    content = { CardContent(isSelected, 13).invoke() },
                )
            }
            // Variants 5, 6 and the fallback build identical surfaces. They pass 1, 2 and 3
            // respectively as FocusAwareCardContent's second argument.
            5 -> {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    color = when {
                        selected -> UiComponents.colorPrimary
                        isSelected -> UiComponents.colorSecondary
                        else -> UiComponents.colorCard
                    },
                    border = BorderStroke(1.dp, if (!selected && !isSelected) UiComponents.colorBorder else UiComponents.colorHighlight),
                    content = { FocusAwareCardContent(isSelected, 1, selected).invoke() },
                )
            }
            6 -> {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    color = when {
                        selected -> UiComponents.colorPrimary
                        isSelected -> UiComponents.colorSecondary
                        else -> UiComponents.colorCard
                    },
                    border = BorderStroke(1.dp, if (!selected && !isSelected) UiComponents.colorBorder else UiComponents.colorHighlight),
                    content = { FocusAwareCardContent(isSelected, 2, selected).invoke() },
                )
            }
            else -> {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    color = when {
                        selected -> UiComponents.colorPrimary
                        isSelected -> UiComponents.colorSecondary
                        else -> UiComponents.colorCard
                    },
                    border = BorderStroke(1.dp, if (!selected && !isSelected) UiComponents.colorBorder else UiComponents.colorHighlight),
                    content = { FocusAwareCardContent(isSelected, 3, selected).invoke() },
                )
            }
        }
    }
}
