/*
 * Draws one of nine focusable cards, chosen by an integer id, each a Compose Surface whose fill
 * changes when the card has focus. The companion object holds one shared instance for each id from
 * 0 to 8, and callers invoke an instance like a function with the focus flag. Ids 0, 2, 3, 5 and 6
 * take their text from the private label helper, which keys its text on the same id. The other ids
 * draw their own Text inline.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents

/**
 * The id is the only state. It picks both the branch in invoke and the text in label, so the two
 * when-blocks must agree on which ids use label.
 */
class DPadCardContent(val id: Int) {

    /**
     * Lets an instance be called as card(scope, focused). The focused flag only switches colors,
     * never layout.
     */
    @Composable
    operator fun invoke(
        scope: RowScope,
        focused: Boolean,
    ) {
        // Any id outside 0..7, including 8 and negative values, falls through to the else branch.
        when(id) {
            0 -> {
                // An Int passed to RoundedCornerShape is a percentage, so 10 rounds each corner by
                // 10% of the card's size. The 1 dp border stays in the highlight color, so only
                // the fill shows focus.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(10),
                    color = if (focused) UiComponents.colorHighlight else UiComponents.colorSurfaceVariant,
                    border = androidx.compose.foundation.BorderStroke(1.dp, UiComponents.colorHighlight)
                ) {
                    label(
                        focused = focused,
                        id = id,
                    )
                }
            }
            1 -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(8),
                    color = if (focused) UiComponents.colorHighlight else UiComponents.colorWarm,
                ) {
                    // The text here is always white at 12 sp, so only the background signals
                    // focus.
                    Box(
                        modifier = Modifier.padding(10.dp),
                        contentAlignment = Alignment.Center,
                    ) { Text("すべてを見る →", fontSize = 12.sp, color = Color.White, fontWeight = FontWeight.Medium) }
                }
            }
            2 -> {
                // This is the only card that uses fillMaxHeight instead of fillMaxSize, so its
                // height fills the row while its width follows its content. It also switches to
                // colorDeep, not colorHighlight, on focus.
                Surface(
                    modifier = Modifier.fillMaxHeight(),
                    shape = RoundedCornerShape(8),
                    color = if (focused) UiComponents.colorDeep else UiComponents.colorSurfaceVariant,
                    border = androidx.compose.foundation.BorderStroke(1.dp, UiComponents.colorDeep)
                ) {
                    label(
                        focused = focused,
                        id = id,
                    )
                }
            }
            3 -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(8),
                    color = if (focused) UiComponents.colorHighlight else UiComponents.colorOutline
                ) {
                    label(
                        focused = focused,
                        id = id,
                    )
                }
            }
            4 -> {
                // The fill and text colors are literal ARGB values rather than UiComponents
                // colors, and only the fill follows focus.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(10),
                    color = Color(if (focused) 0xFFDC2626 else 0xFF991B1B),
                ) {
                    Box(
                        modifier = Modifier.padding(12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("ニュース", fontSize = 15.sp, color = Color(0xFF0F2224), fontWeight = FontWeight.Medium)
                    }
                }
            }
            5 -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(8),
                    color = if (focused) UiComponents.colorHighlight else UiComponents.colorSurfaceVariant
                ) {
                    label(
                        focused = focused,
                        id = id,
                    )
                }
            }
            6 -> {
                // CircleShape makes this the only card without percentage-rounded corners.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = CircleShape,
                    color = if (focused) UiComponents.colorHighlight else UiComponents.colorOutline
                ) {
                    label(
                        focused = focused,
                        id = id,
                    )
                }
            }
            7 -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(10),
                    color = if (focused) UiComponents.colorHighlight else UiComponents.colorWarm,
                ) {
                    // Shows the same text as id 4, but uses theme fills and white, normal-weight
                    // text.
                    Box(
                        modifier = Modifier.padding(12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text("ニュース", fontSize = 15.sp, color = Color.White, fontWeight = FontWeight.Normal)
                    }
                }
            }
            else -> {
                // This fallback is used by NONARY and by any unmapped id. Its focused fill is a
                // literal, while its unfocused fill comes from the theme.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(10),
                    color = if (focused) Color(0xFFB91C1C) else UiComponents.colorSurfaceVariant,
                ) {
                    Box(
                        modifier = Modifier.padding(12.dp),
                        contentAlignment = Alignment.Center,
                    ) { Text("ドラマ", fontSize = 15.sp, color = Color.White, fontWeight = FontWeight.Medium) }
                }
            }
        }
    }

    /**
     * Takes id as a parameter rather than reading the property. Ids without a case, such as 1, 4,
     * 7 and 8, get an empty string, so any new label-based card also needs a case here.
     */
    @Composable
    private fun label(
        focused: Boolean,
        id: Int,
    ) {
        Box(
            modifier = Modifier.padding(10.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The text color follows focus, using colorOnSurface when focused and
            // colorOnSurfaceVariant otherwise.
            Text(
                when (id) {
                    0 -> "\uD83D\uDCFA 主要"
                    2 -> "\uD83C\uDFAC 映画"
                    3 -> "アニメ"
                    5 -> "スポーツ"
                    6 -> "ドキュメンタリー"
                    else -> ""
                },
                fontSize = 15.sp,
                color = if (focused) UiComponents.colorOnSurface else UiComponents.colorOnSurfaceVariant,
                fontWeight = FontWeight.Normal,
            )
        }
    }

    companion object {
        @JvmField
        val PRIMARY = DPadCardContent(0)
        @JvmField
        val SECONDARY = DPadCardContent(1)
        @JvmField
        val TERTIARY = DPadCardContent(2)
        @JvmField
        val QUATERNARY = DPadCardContent(3)
        @JvmField
        val QUINARY = DPadCardContent(4)
        @JvmField
        val SENARY = DPadCardContent(5)
        @JvmField
        val SEPTENARY = DPadCardContent(6)
        @JvmField
        val OCTONARY = DPadCardContent(7)
        @JvmField
        val NONARY = DPadCardContent(8)
    }
}
