package a0

import androidx.compose.ui.geometry.Size

// Leftover names of Compose UI geometry used by the first commit's compiled code, pointed at the real members.

typealias f_2 = Size

/** Size.getMinDimension-impl(long) */
fun Size.Companion.d(size: Size): Float = size.minDimension
