package t

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

// Leftover names of Compose foundation layout (Box) used by the first commit's compiled code, pointed at the real
// members. Box's measure policy class and its placeInBox are private to the library, so they are reached by name.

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
