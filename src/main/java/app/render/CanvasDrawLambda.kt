package app.render

import android.graphics.Path
import android.graphics.PathMeasure
import a0.d
import b0.a
import b0.d
import b0.e
import d0.F
import d0.H
import d0.a
import d0.c
import d0.x
import o.l
import t.a
import kotlin.jvm.internal.Lambda
import kotlin.math.floor
import kotlin.math.max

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
                val scope = param as d0.e_2
                val strokePx = floor(scope.x(SwitchKt.strokeWidth))
                val boxColor = ((target as I.d1_2).value as b0.t_2).a
                val borderColor = ((extra as I.d1_2).value as b0.t_2).a
                val outerRadius = scope.x(SwitchKt.cornerRadius)
                val halfStroke = strokePx / 2.0f
                val strokeStyle1 = d0.i_2(strokePx, 0, 30)
                val diameter = a0.f_2.d(scope.c())
                val matchingColor = b0.t_2.d(boxColor, borderColor)
                val fillStyle = d0.h_2.a
                if (matchingColor) {
                    d0.e_2.F(
                        scope,
                        boxColor,
                        0L,
                        H2.a_2.c(diameter, diameter),
                        android.support.v4.media.session.b_2.c(outerRadius, outerRadius),
                        fillStyle,
                        226,
                    )
                } else {
                    val insets = g3.k_2.j(strokePx, strokePx)
                    val innerSide = diameter - 2 * strokePx
                    val innerSize = H2.a_2.c(innerSide, innerSide)
                    val innerRadius = max(0.0f, outerRadius - strokePx)
                    d0.e_2.F(
                        scope,
                        boxColor,
                        insets,
                        innerSize,
                        android.support.v4.media.session.b_2.c(innerRadius, innerRadius),
                        fillStyle,
                        224,
                    )
                    val strokeInsets = g3.k_2.j(halfStroke, halfStroke)
                    val strokeSide = diameter - strokePx
                    val strokeSize = H2.a_2.c(strokeSide, strokeSide)
                    val strokeRadius = outerRadius - halfStroke
                    d0.e_2.F(
                        scope,
                        borderColor,
                        strokeInsets,
                        strokeSize,
                        android.support.v4.media.session.b_2.c(strokeRadius, strokeRadius),
                        strokeStyle1,
                        224,
                    )
                }

                val checkmarkColor = ((holder as I.d1_2).value as b0.t_2).a
                val trimStart = ((segment as o.h0_2).l.value as Number).toFloat()
                val trimEnd = ((trim as o.h0_2).l.value as Number).toFloat()
                val strokeStyle2 = d0.i_2(strokePx, 2, 26)
                val checkDiameter = a0.f_2.d(scope.c())
                val midX = android.support.v4.media.session.b_2.K(0.4f, 0.5f, trimEnd)
                val midY = android.support.v4.media.session.b_2.K(0.7f, 0.5f, trimEnd)
                val innerY = android.support.v4.media.session.b_2.K(0.5f, 0.5f, trimEnd)
                val innerX = android.support.v4.media.session.b_2.K(0.3f, 0.5f, trimEnd)
                val geometryHolder = fallback as CheckPathCache
                (geometryHolder.checkPath as b0.j_2).e()
                val checkPath = geometryHolder.checkPath
                val androidCheckPath = checkPath as b0.j_2
                androidCheckPath.a.moveTo(0.2f * checkDiameter, innerY * checkDiameter)
                val linePath = androidCheckPath.a
                linePath.lineTo(midX * checkDiameter, midY * checkDiameter)
                linePath.lineTo(0.8f * checkDiameter, checkDiameter * innerX)
                val measureHolder = geometryHolder.pathMeasure
                val measuredPath: Path?
                if (checkPath != null) {
                    if (checkPath !is b0.j_2) {
                        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                    }
                    measuredPath = checkPath.a
                } else {
                    measuredPath = null
                }
                (measureHolder.d as PathMeasure).setPath(measuredPath, false)
                val segmentPath = geometryHolder.pathToDraw
                (segmentPath as b0.j_2).e()
                val pathMeasure = measureHolder.d as PathMeasure
                val segmentLength = pathMeasure.length * trimStart
                if (segmentPath !is b0.j_2) {
                    throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
                }
                pathMeasure.getSegment(0.0f, segmentLength, segmentPath.a, true)
                d0.e_2.H(
                    scope,
                    geometryHolder.pathToDraw,
                    checkmarkColor,
                    strokeStyle2,
                    52,
                )
            }
            // Places each child inside the box.
            else -> {
                val scope = param as p0.P_2
                @Suppress("UNCHECKED_CAST")
                val placeables = target as Array<p0.Q_2?>
                val measurables = extra as List<*>
                var index = 0
                for (placeable in placeables) {
                    t.n_2.b(
                        scope,
                        placeable as p0.Q_2,
                        measurables[index] as p0.H_2,
                        (holder as p0.K_2).layoutDirection,
                        (segment as kotlin.jvm.internal.Ref.IntRef).element,
                        (trim as kotlin.jvm.internal.Ref.IntRef).element,
                        (fallback as t.p_2).a,
                    )
                    index++
                }
            }
        }
    }
}
