// Leftover names of Compose foundation layout used by the first commit's compiled code, pointed at the real members
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SizeKt: l is size(Modifier, Dp), the size in dp. */
object c_2 {
    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
