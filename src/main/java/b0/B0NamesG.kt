package b0

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color

// Leftover names of Compose UI graphics used by the first commit's compiled code, pointed at the real members.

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
