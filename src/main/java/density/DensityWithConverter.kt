/*
 * A Density whose sp and dp conversions go through a FontScaleConverter instead of a single
 * fontScale factor, so font scaling need not be linear. As a data class, two instances are equal
 * when density, fontScale and converter all match.
 */
package density

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

data class DensityWithConverter(
    override val density    : Float,
    override val fontScale  : Float,
    val converter           : FontScaleConverter
) : Density {

    /**
     * value is the raw dp number; the converter maps it to an sp number.
     */
    override fun Dp.toSp(): TextUnit = converter.convertDpToSp(value).sp

    override fun TextUnit.toDp(): Dp = when {
        // Only values whose type is Sp, the type toSp() gives, are converted;
        // anything else throws.
        type == TextUnitType.Sp      -> Dp(converter.convertSpToDp(value))
        else                         -> error("Only Sp can convert to Px")
        }
    }
