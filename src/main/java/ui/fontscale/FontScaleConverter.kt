/*
 * Implements Compose's FontScaleConverter with two paired tables. It converts through the
 * interpolate extension in one direction, and with the tables swapped in the other. Equality and
 * hashing go by array contents, so converters built from equal tables compare equal and hash
 * alike.
 */
package ui.fontscale

import interpolation.interpolate

/**
 * Converts between sp and dp by interpolating over two lookup tables of equal length.
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray,
) : androidx.compose.ui.unit.fontscaling.FontScaleConverter {

    init {
        // Mismatched or empty tables fail here with IllegalArgumentException, so the conversion
        // methods never see them.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Converts [sp] to dp.
     */
    override fun convertSpToDp(sp: Float): Float = sp.interpolate(fromSpValues, toDpValues)

    /**
     * Converts [dp] to sp.
     */
    override fun convertDpToSp(dp: Float): Float = dp.interpolate(toDpValues, fromSpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other !is FontScaleConverter) return false

        // contentEquals compares element by element, so two separate arrays holding the same
        // values still match.
        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * Multiplying by 31 makes swapping the two tables usually change the hash. The hash stays
     * consistent with equals.
     */
    override fun hashCode(): Int =
        31 * fromSpValues.contentHashCode() + toDpValues.contentHashCode()

    override fun toString(): String =
        "FontScaleConverter{" +
            "fromSpValues=${fromSpValues.contentToString()}, " +
            "toDpValues=${toDpValues.contentToString()}" +
            "}"
}
