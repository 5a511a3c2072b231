package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Leftover names of Compose foundation's layout modifiers used by the first commit's compiled code, pointed at the
// real members.

/** PaddingKt */
object b_2 {
    /** padding-VpY3zN4$default(modifier, horizontal, vertical, mask): bit 0 of mask leaves horizontal 0, bit 1 vertical. */
    fun g(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)
}

/** SizeKt */
object c_2 {
    /** fillMaxWidth(modifier, fraction) */
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
}
