/*
 * Wraps a Locale so that equality, hashing and toString all use its language tag, which lets
 * locales with equal tags act as one map or set key.
 */
package app.locale

import java.util.Locale

internal class LocaleKey(private val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        return when {
            other === null -> false
            other !is LocaleKey -> false
            this === other -> true
            else -> locale.toLanguageTag() == other.locale.toLanguageTag()
        }
    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }
}
