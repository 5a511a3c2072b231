/*
 * Groups the family, weight, style, synthesis and resource-loader cache key that select a font
 * face. Equality and hashing are by value, so two requests built from equal parts compare and hash
 * alike and can serve as one map key. None of the fields change after construction.
 */
package font

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis

/**
 * Declares the attributes that are needed to load and match a font face from [FontFamily].
 */
class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val fontSynthesis: FontSynthesis,
    /**
     * Cache key of the resource loader.
     */
    val resourceLoaderCacheKey: Any?,
) {
    /**
     * Two requests are equal only when all five fields match; weight equality goes through
     * FontWeight, which compares the numeric weight.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false
        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        if (!fontStyle.equals(other.fontStyle)) return false
        if (!fontSynthesis.equals(other.fontSynthesis)) return false
        if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false
        return true
    }

    override fun hashCode(): Int {
        // A null family or cache key hashes to 0 through Kotlin's nullable hashCode, so requests
        // with no family still hash.
        var result = fontFamily.hashCode()
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + fontStyle.hashCode()
        result = 31 * result + fontSynthesis.hashCode()
        result = 31 * result + resourceLoaderCacheKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "TypefaceRequest(" +
            "fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=${
                when (fontStyle) {
                    FontStyle.Normal -> "Normal"
                    FontStyle.Italic -> "Italic"
                    else -> "Invalid"
                }
            }, " +
            "fontSynthesis=${fontSynthesis}, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey" +
            ")"
    }
}
