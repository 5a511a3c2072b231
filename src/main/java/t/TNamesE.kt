@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

// Leftover names of Compose foundation layout used by the first commit's compiled code, pointed at the real members
package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.render.spacer

typealias j_2 = Arrangement

val Arrangement.f: Arrangement.HorizontalOrVertical get() = Arrangement.SpaceBetween

/** RowScopeInstance: weight(Modifier, weight, fill = true) on the bare Modifier. */
object T_2 {
    fun a(weight: Float): Modifier = with(RowScopeInstance) { Modifier.weight(weight) }
}

/** Foundation layout functions merged into one class: b is Spacer(modifier), called (composer, modifier). */
object c_2 {
    fun b(composer: Composer, modifier: Modifier) = spacer(composer, modifier)
}
