package b0

import androidx.compose.ui.graphics.Color

// Leftover names of Compose UI graphics used by the first commit's compiled code, pointed at the real members.

/** ColorKt. */
object P_2 {
    /** Color(argb: Int). */
    @JvmStatic
    fun b(argb: Int): Color = Color(argb)

    /** Color(argb: Long). */
    @JvmStatic
    fun c(argb: Long): Color = Color(argb)
}

/** Color.copy(alpha), called as c(alpha, color). */
fun Color.Companion.c(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
