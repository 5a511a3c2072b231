@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

// Leftover names of compose-foundation layout used by the first commit's compiled code, pointed at the real members.

/** Arrangement. */
typealias j_2 = Arrangement

/** Arrangement.Top (a Column's default). */
val Arrangement.c: Arrangement.Vertical get() = Arrangement.Top

/** Arrangement.SpaceBetween (header rows). */
val Arrangement.f: Arrangement.Horizontal get() = Arrangement.SpaceBetween

/** Arrangement.spacedBy(space.dp) (Arrangement.SpacedAligned). */
fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** The R8-merged class of foundation layout functions. */
object c_2 {
    /** Spacer(modifier), called as b(composer, modifier). */
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) = app.render.spacer(composer, modifier)

    /** Modifier.navigationBarsPadding(). */
    @JvmStatic
    fun f(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** Modifier.statusBarsPadding(). */
    @JvmStatic
    fun g(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}

/** ColumnKt. */
object t_2 {
    /** columnMeasurePolicy(vertical, horizontal, composer, changed). */
    @JvmStatic
    fun a(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        app.render.columnMeasurePolicy(vertical, horizontal, composer, changed)
}

/** RowKt. */
object Q_2 {
    /** rowMeasurePolicy(horizontal, vertical, composer, changed). */
    @JvmStatic
    fun a(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        app.render.rowMeasurePolicy(horizontal, vertical, composer, changed)
}

/** ColumnScopeInstance. */
object w_2 {
    /** Modifier.weight(1f) in a Column: the rest of the column's height. */
    @JvmStatic
    fun b(): Modifier = with(ColumnScopeInstance) { Modifier.weight(1f, true) }
}

/** RowScopeInstance: weight(Modifier, weight, fill = true) on the bare Modifier. */
object T_2 {
    fun a(weight: Float): Modifier = with(RowScopeInstance) { Modifier.weight(weight) }
}

/** BoxMeasurePolicy (private in foundation-layout): a MeasurePolicy */
typealias p_2 = MeasurePolicy

/** BoxMeasurePolicy.alignment */
val MeasurePolicy.a: Alignment
    get() = javaClass.getDeclaredField("alignment").apply { isAccessible = true }.get(this) as Alignment

/** BoxKt */
object n_2 {
    private val placeInBox by lazy {
        Class.forName("androidx.compose.foundation.layout.BoxKt").getDeclaredMethod(
            "placeInBox", Placeable.PlacementScope::class.java, Placeable::class.java, Measurable::class.java,
            LayoutDirection::class.java, Int::class.java, Int::class.java, Alignment::class.java
        ).apply { isAccessible = true }
    }

    /** placeInBox(scope, placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment) */
    fun b(
        scope: Placeable.PlacementScope, placeable: Placeable, measurable: Measurable, layoutDirection: LayoutDirection,
        boxWidth: Int, boxHeight: Int, alignment: Alignment
    ) {
        placeInBox.invoke(null, scope, placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment)
    }
}
