/*
 * Flags a channel as adult when its name or group contains any keyword from a fixed list, ignoring
 * letter case.
 */
package com.selsatec.iptv.core.domain.model

object AdultContentDetector {
    private val ADULT_KEYWORDS = listOf(
        "adult",
        "18+",
        "xxx",
        "porn",
        "erotic",
        "brazzer",
        "playboy",
        "hustler",
        "penthouse",
        "for adults",
        "nsfw"
    )

    fun isAdultChannel(name: String?, group: String?): Boolean {
        return isAdultText(name) || isAdultText(group)
    }

    /**
     * Matching is by substring on lowercased text, so "Adult" also matches "adults only"; null or
     * blank text is never adult.
     */
    fun isAdultText(text: String?): Boolean {
        if (text.isNullOrBlank()) return false
        val lower = text.lowercase()
        return ADULT_KEYWORDS.any { lower.contains(it) }
    }
}
