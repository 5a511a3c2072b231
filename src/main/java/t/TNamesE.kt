@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Leftover names of Compose foundation layout used by the first commit's compiled code, pointed at the real members
package t

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** RowScopeInstance: weight(Modifier, weight, fill = true) on the bare Modifier. */
object T_2 {
    fun a(weight: Float): Modifier = with(RowScopeInstance) { Modifier.weight(weight) }
}
