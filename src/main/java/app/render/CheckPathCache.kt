package app.render

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp

/** The check mark's paths CanvasDrawLambda draws with: the whole mark, its measure, and the part drawn. */
internal class CheckPathCache {
    val checkPath: Path = Path()
    val pathMeasure = Measure()
    val pathToDraw: Path = Path()

    class Measure {
        val measure = android.graphics.PathMeasure()
    }
}

/** The check box's stroke width and corner radius, as CanvasDrawLambda draws them. */
internal object CheckboxSizes {
    val strokeWidth = 2.dp
    val cornerRadius = 2.dp
}
