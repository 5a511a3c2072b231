package y

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

// Leftover names of compose-foundation used by the first commit's compiled code, pointed at the real members.

/** RoundedCornerShapeKt. */
object e_2 {
    /** RoundedCornerShape(radius.dp), the radius in dp as app.render.CompiledSurface.roundedCorners takes it. */
    @JvmStatic
    fun a(radius: Int): Shape = RoundedCornerShape(radius.dp)
}
