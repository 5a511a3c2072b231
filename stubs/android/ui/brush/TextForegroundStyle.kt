// Stand-in for compose-ui-text's internal androidx.compose.ui.text.style.TextForegroundStyle (Kotlin-internal),
// for the repo's copy of BrushStyle.
package ui.brush

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** How text foreground is painted: a solid [color] or a [brush], at [alpha]. */
interface TextForegroundStyle {
  val color: Color

  val brush: Brush?

  val alpha: Float
}
