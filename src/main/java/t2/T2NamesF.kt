package t2

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Leftover names of compose-foundation used by the first commit's compiled code, pointed at the real members.

/** BorderStrokeKt.BorderStroke(width.dp, color). */
fun w_2.a(width: Int, color: Color): BorderStroke = BorderStroke(width.dp, color)
