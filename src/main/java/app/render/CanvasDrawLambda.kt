/*
 * A one-argument lambda whose captured values mean different things depending on selector. With
 * selector 0 it draws a checkbox. It paints a rounded box, filled when both colors match or filled
 * and bordered otherwise, then a check mark trimmed to a fraction of its length, built in paths
 * held by a CheckPathCache. With any other selector it places a Box's measured children. It calls
 * foundation-layout's private placeInBox through reflection, passing the alignment read from the
 * measure policy's private field.
 */
package app.render

import android.graphics.Path
import android.graphics.PathMeasure
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.lerp
import kotlin.jvm.internal.Lambda
import kotlin.math.floor
import kotlin.math.max

/**
 * For selector 0: target, extra and holder are State of the box, border and check colors; segment
 * and trim are State of numbers; fallback is the CheckPathCache. Otherwise: target holds the
 * placeables, extra the measurables, holder the MeasureScope, segment and trim IntRefs with the
 * box width and height, and fallback the MeasurePolicy.
 */
internal class CanvasDrawLambda(
    private val target: Any?,
    private val extra: Any?,
    private val holder: Any?,
    private val segment: Any?,
    private val trim: Any?,
    private val fallback: Any?,
    private val selector: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (selector) {
            // Draws the rounded box and the animated check mark.
            0 -> {
                val scope = param as DrawScope
                // Rounded down to whole pixels, so 2.75px becomes 2px.
                val strokePx = floor(with(scope) { CheckboxSizes.strokeWidth.toPx() })
                val boxColor = (target as State<*>).value as Color
                val borderColor = (extra as State<*>).value as Color
                val outerRadius = with(scope) { CheckboxSizes.cornerRadius.toPx() }
                val halfStroke = strokePx / 2.0f
                val strokeStyle1 = Stroke(strokePx)
                // The smaller side is used, so the box stays square and anchored at the top-left
                // of a non-square canvas.
                val diameter = scope.size.minDimension
                val matchingColor = boxColor == borderColor
                val fillStyle = Fill
                // With equal colors a border would not show, so one filled 20x20 rect with the
                // outer radius is drawn.
                if (matchingColor) {
                    scope.drawRoundRect(
                        boxColor,
                        Offset.Zero,
                        Size(diameter, diameter),
                        CornerRadius(outerRadius, outerRadius),
                        fillStyle,
                    )
                } else {
                    // With diameter 20 and stroke 2, the fill sits at (2,2) and is 16x16 inside
                    // the border.
                    val insets = Offset(strokePx, strokePx)
                    val innerSide = diameter - 2 * strokePx
                    val innerSize = Size(innerSide, innerSide)
                    // Kept non-negative when the stroke is thicker than the corner radius. For
                    // example, radius 2 and stroke 3 give 0.
                    val innerRadius = max(0.0f, outerRadius - strokePx)
                    scope.drawRoundRect(
                        boxColor,
                        insets,
                        innerSize,
                        CornerRadius(innerRadius, innerRadius),
                        fillStyle,
                    )
                    // A stroke is centered on its path, so insetting by half the stroke (1 for
                    // stroke 2, giving an 18x18 path) puts the border's outer edge on the canvas
                    // edge.
                    val strokeInsets = Offset(halfStroke, halfStroke)
                    val strokeSide = diameter - strokePx
                    val strokeSize = Size(strokeSide, strokeSide)
                    val strokeRadius = outerRadius - halfStroke
                    scope.drawRoundRect(
                        borderColor,
                        strokeInsets,
                        strokeSize,
                        CornerRadius(strokeRadius, strokeRadius),
                        strokeStyle1,
                    )
                }

                val checkmarkColor = (holder as State<*>).value as Color
                // trimStart is the fraction of the mark's length to draw. trimEnd morphs the
                // mark's shape.
                val trimStart = ((segment as State<*>).value as Number).toFloat()
                val trimEnd = ((trim as State<*>).value as Number).toFloat()
                val strokeStyle2 = Stroke(strokePx, cap = StrokeCap.Square)
                val checkDiameter = scope.size.minDimension
                // At trimEnd 0 the points are (0.2,0.5), (0.4,0.7) and (0.8,0.3) of the diameter,
                // a check. At 1 they are (0.2,0.5), (0.5,0.5) and (0.8,0.5), a flat line.
                val midX = lerp(0.4f, 0.5f, trimEnd)
                val midY = lerp(0.7f, 0.5f, trimEnd)
                // Both ends are 0.5, so the start point's y is always half the diameter.
                val innerY = lerp(0.5f, 0.5f, trimEnd)
                val innerX = lerp(0.3f, 0.5f, trimEnd)
                val geometryHolder = fallback as CheckPathCache
                // The path object is reused across draws, so without this reset each frame's lines
                // would pile onto the previous ones.
                geometryHolder.checkPath.reset()
                val checkPath = geometryHolder.checkPath
                val androidCheckPath = checkPath as AndroidPath
                androidCheckPath.internalPath.moveTo(0.2f * checkDiameter, innerY * checkDiameter)
                val linePath = androidCheckPath.internalPath
                linePath.lineTo(midX * checkDiameter, midY * checkDiameter)
                linePath.lineTo(0.8f * checkDiameter, checkDiameter * innerX)
                val measureHolder = geometryHolder.pathMeasure
                val measuredPath: Path?
                if (checkPath != null) {
                    if (checkPath !is AndroidPath) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    measuredPath = checkPath.internalPath
                } else {
                    measuredPath = null
                }
                (measureHolder.measure as PathMeasure).setPath(measuredPath, false)
                val segmentPath = geometryHolder.pathToDraw
                // getSegment appends to its destination, so the reused output path must be emptied
                // first.
                segmentPath.reset()
                val pathMeasure = measureHolder.measure as PathMeasure
                // For example, a total length of 30px and trimStart 0.5 draw the first 15px.
                val segmentLength = pathMeasure.length * trimStart
                if (segmentPath !is AndroidPath) {
                    throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                }
                pathMeasure.getSegment(0.0f, segmentLength, segmentPath.internalPath, true)
                scope.drawPath(
                    geometryHolder.pathToDraw,
                    checkmarkColor,
                    style = strokeStyle2,
                )
            }
            // Places each child inside the box.
            else -> {
                val scope = param as Placeable.PlacementScope
                @Suppress("UNCHECKED_CAST")
                val placeables = target as Array<Placeable?>
                val measurables = extra as List<*>
                var index = 0
                // index pairs each placeable with the measurable at the same position. A null
                // placeable fails the cast.
                for (placeable in placeables) {
                    placeInBox(
                        scope,
                        placeable as Placeable,
                        measurables[index] as Measurable,
                        (holder as MeasureScope).layoutDirection,
                        (segment as kotlin.jvm.internal.Ref.IntRef).element,
                        (trim as kotlin.jvm.internal.Ref.IntRef).element,
                        (fallback as MeasurePolicy).boxAlignment,
                    )
                    index++
                }
            }
        }
    }
}

/** The alignment of a Box's measure policy (BoxMeasurePolicy.alignment, private in foundation-layout). */
private val MeasurePolicy.boxAlignment: Alignment
    get() = javaClass.getDeclaredField("alignment").apply { isAccessible = true }.get(this) as Alignment

/**
 * Looked up once on first use and then reused. BoxKt is the class holding foundation-layout's
 * top-level Box functions, and setAccessible is needed because placeInBox is private.
 */
private val placeInBoxMethod by lazy {
    Class.forName("androidx.compose.foundation.layout.BoxKt").getDeclaredMethod(
        "placeInBox", Placeable.PlacementScope::class.java, Placeable::class.java, Measurable::class.java,
        LayoutDirection::class.java, Int::class.java, Int::class.java, Alignment::class.java
    ).apply { isAccessible = true }
}

/** BoxKt.placeInBox (private in foundation-layout): places one child of a box of the given size. */
private fun placeInBox(
    scope: Placeable.PlacementScope, placeable: Placeable, measurable: Measurable, layoutDirection: LayoutDirection,
    boxWidth: Int, boxHeight: Int, alignment: Alignment
) {
    // The receiver is null because a Kotlin top-level function compiles to a static method.
    placeInBoxMethod.invoke(null, scope, placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment)
}
