package ui.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush

/** Foreground style that paints with a [ShaderBrush] at the given alpha. */
data class BrushStyle(val value: ShaderBrush, override val alpha: Float) : TextForegroundStyle {
  /**
   * No solid color is given, because this style paints with the brush instead.
   */
  override val color: Color
    get() = Color.Unspecified

  override val brush: Brush
    get() = value
}
