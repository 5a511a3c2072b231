package t2

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Leftover names of compose-ui-unit used by the first commit's compiled code, pointed at the real members.

/** The R8-merged class (TextUnitKt among others). */
object w_2 {
    /** TextUnitKt.getSp(Int). */
    @JvmStatic
    fun A(value: Int): TextUnit = value.sp
}

/** BorderStrokeKt.BorderStroke(width.dp, color). */
fun w_2.a(width: Int, color: Color): BorderStroke = BorderStroke(width.dp, color)
