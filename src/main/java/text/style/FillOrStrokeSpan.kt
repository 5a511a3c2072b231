package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * CharacterStyle that applies a [DrawStyle] (fill or stroke) to the paint used to draw text.
 */
class FillOrStrokeSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
  /**
   * Appearance only: the span changes the paint used for drawing and leaves text measurement
   * alone.
   */
  override fun updateDrawState(tp: TextPaint?) {
    // A null paint is ignored, so there is nothing to update.
    if (tp == null) return
    when (val s = style) {
      is Fill -> tp.style = Paint.Style.FILL
      is Stroke -> {
        tp.style = Paint.Style.STROKE
        tp.strokeWidth = s.width
        tp.strokeMiter = s.miter
        // A join value outside the three known ones falls back to MITER.
        tp.strokeJoin =
            when (s.join) {
              StrokeJoin.Miter -> Paint.Join.MITER
              StrokeJoin.Round -> Paint.Join.ROUND
              StrokeJoin.Bevel -> Paint.Join.BEVEL
              else -> Paint.Join.MITER
            }
        // A cap value outside the three known ones falls back to BUTT.
        tp.strokeCap =
            when (s.cap) {
              StrokeCap.Butt -> Paint.Cap.BUTT
              StrokeCap.Round -> Paint.Cap.ROUND
              StrokeCap.Square -> Paint.Cap.SQUARE
              else -> Paint.Cap.BUTT
            }
        // The stroke's path effect, or none when it has none, replaces any already on the paint.
        tp.pathEffect = s.pathEffect?.asAndroidPathEffect()
      }
    }
  }
}
