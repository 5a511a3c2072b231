package H2

import androidx.compose.ui.geometry.Size

// Leftover names of Compose UI geometry used by the first commit's compiled code, pointed at the real members.

/** SizeKt */
object a_2 {
    /** Size(width, height) */
    fun c(width: Float, height: Float): Size = Size(width, height)
}
