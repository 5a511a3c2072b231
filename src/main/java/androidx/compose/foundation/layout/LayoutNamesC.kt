// Leftover names of compose-foundation used by the first commit's compiled code, pointed at the real members
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SizeKt (fillMaxSize / fillMaxWidth / fillMaxHeight / size) under its leftover name. */
object c_2 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()
    @JvmField val b: Modifier = Modifier.fillMaxHeight()
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
