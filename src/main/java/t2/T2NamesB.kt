package t2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Leftover names of compose-ui-unit used by the first commit's compiled code, pointed at the real members.

/** The R8-merged class (TextUnitKt among others). */
object w_2 {
    /** TextUnitKt.getSp(Int). */
    @JvmStatic
    fun A(value: Int): TextUnit = value.sp
}
