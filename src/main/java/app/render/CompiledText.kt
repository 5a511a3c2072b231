package app.render

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em

/**
 * material3 Text with the composer, changed flags and default mask as explicit parameters, for
 * content blocks that call it with an explicit composer. Bit i of [defaults] set means parameter i takes Text's default.
 * Colour and sizes come as Color/TextUnit, or as the packed Long a Java caller or a defaulted
 * argument (0L) carries.
 */
object CompiledText {
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Any, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int
    ) {
        fun set(bit: Int) = defaults and (1 shl bit) == 0
        val content: @Composable () -> Unit = {
            androidx.compose.material3.Text(
                text,
                if (set(1) && modifier != null) modifier else Modifier,
                if (set(2)) color(color) else Color.Unspecified,
                if (set(3)) textUnit(fontSize) else TextUnit.Unspecified,
                if (set(4)) fontStyle else null,
                if (set(5)) fontWeight else null,
                if (set(6)) fontFamily else null,
                if (set(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
                if (set(8)) textDecoration else null,
                if (set(9)) textAlign else null,
                if (set(10)) textUnit(lineHeight) else TextUnit.Unspecified,
                if (set(11)) overflow(overflow) else TextOverflow.Clip,
                if (set(12)) softWrap else true,
                if (set(13)) maxLines else Int.MAX_VALUE,
                if (set(14)) minLines else 1,
                if (set(15)) onTextLayout else null,
                if (set(16) && style != null) style else LocalTextStyle.current
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    private fun overflow(value: Int) = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    private fun color(value: Any): Color = if (value is Long) Color(value.toULong()) else value as Color

    // A packed TextUnit: the unit in the high word (1 = sp, 2 = em), the float value in the low word.
    private fun textUnit(value: Any): TextUnit {
        if (value !is Long) return value as TextUnit
        val size = Float.fromBits(value.toInt())
        return when (value ushr 32) {
            1L -> size.sp
            2L -> size.em
            else -> TextUnit.Unspecified
        }
    }
}
