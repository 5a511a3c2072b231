// Leftover names of Compose UI graphics used by the first commit's compiled code, pointed at the real members

package b0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.AndroidPath

/** The light label and button colour the compiled code names b0.t_2.c (Color.White, as the converted files read it). */
val Color.Companion.c: Color get() = Color.White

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

typealias t_2 = Color
typealias j_2 = AndroidPath

/** Color.value */
val Color.a: ULong get() = value

/** Color.equals-impl0(long, long) */
fun Color.Companion.d(first: ULong, second: ULong): Boolean = first == second

/** AndroidPath.internalPath */
val AndroidPath.a: android.graphics.Path get() = internalPath

/** AndroidPath.reset() */
fun AndroidPath.e() = reset()
