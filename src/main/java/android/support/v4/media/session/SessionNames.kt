package android.support.v4.media.session

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.util.lerp

// Leftover names of Compose UI (geometry, util) used by the first commit's compiled code, pointed at the real members.

/** The merged class; only its geometry and math members here. */
object b_2 {
    /** CornerRadiusKt.CornerRadius(x, y) */
    fun c(x: Float, y: Float): CornerRadius = CornerRadius(x, y)

    /** MathHelpersKt.lerp(start, stop, fraction) */
    fun K(start: Float, stop: Float, fraction: Float): Float = lerp(start, stop, fraction)
}
