@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

// Layout measure policies for content blocks that draw with an explicit composer.

/** BoxKt.maybeCachedBoxMeasurePolicy: the Box policy for the alignment. */
fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
    androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

/** RowKt.rowMeasurePolicy, drawn through the given composer. */
fun rowMeasurePolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
    val policy: @Composable () -> MeasurePolicy = { androidx.compose.foundation.layout.rowMeasurePolicy(horizontal, vertical) }
    @Suppress("UNCHECKED_CAST")
    return (policy as (Composer, Int) -> MeasurePolicy)(composer, 1)
}

/** ColumnKt.columnMeasurePolicy, drawn through the given composer. */
fun columnMeasurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
    val policy: @Composable () -> MeasurePolicy = { androidx.compose.foundation.layout.columnMeasurePolicy(vertical, horizontal) }
    @Suppress("UNCHECKED_CAST")
    return (policy as (Composer, Int) -> MeasurePolicy)(composer, 1)
}

/** Modifier functions whose Dp parameters keep them from a Java caller, taking their sizes as plain dp numbers. */
object CompiledModifier {
    /** PaddingKt.padding(horizontal, vertical) with both in dp, as Java callers pass them. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Int, vertical: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** SizeKt.widthIn with only its maximum, in dp. */
    @JvmStatic
    fun widthIn(modifier: Modifier, max: Float): Modifier = modifier.widthIn(max = max.dp)

    /** SizeKt.heightIn with only its maximum, in dp. */
    @JvmStatic
    fun heightIn(modifier: Modifier, max: Float): Modifier = modifier.heightIn(max = max.dp)
}

/** Arrangement.spacedBy in dp, whose Dp parameter keeps it from a Java caller. */
object CompiledArrangement {
    @JvmStatic
    fun spacedBy(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
