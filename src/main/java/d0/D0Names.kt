package d0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

// Leftover names of Compose UI graphics (drawscope) used by the first commit's compiled code, pointed at the real members.

typealias e_2 = DrawScope
typealias h_2 = Fill

/** Dp.toPx() */
fun DrawScope.x(dp: Dp): Float = dp.toPx()

/** getSize() */
fun DrawScope.c(): Size = size

/** Fill.INSTANCE */
val Fill.a: Fill get() = Fill

/** drawRoundRect$default pruned to (color, topLeft, size, cornerRadius, style): mask bit 2 = topLeft left at Zero. */
fun DrawScope.Companion.F(scope: DrawScope, color: ULong, topLeft: Long, size: Size, cornerRadius: CornerRadius, style: DrawStyle, mask: Int) =
    scope.drawRoundRect(Color(color), if (mask and 2 != 0) Offset.Zero else unpackOffset(topLeft), size, cornerRadius, style = style)

/** drawPath$default pruned to (path, color, style). */
fun DrawScope.Companion.H(scope: DrawScope, path: Path, color: ULong, style: DrawStyle, mask: Int) =
    scope.drawPath(path, Color(color), style = style)

/** The Stroke(width, miter, cap, join, pathEffect) default constructor pruned to (width, cap): mask bit 4 = default cap. */
fun i_2(width: Float, cap: Int, mask: Int): Stroke =
    Stroke(width, cap = if (mask and 4 != 0) StrokeCap.Butt else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap])

/** An Offset packed as two float bits in one Long (g3.k_2.j). */
private fun unpackOffset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
