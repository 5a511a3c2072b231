/*
 * Turns an ad URL into a directly playable video URL: direct media links pass through, VAST or XML
 * links are fetched and searched for a MediaFile, and anything else or any failure yields an empty
 * string.
 */
package com.selsatec.iptv.core.ads

import okhttp3.Request

fun AdSessionManager.resolvePlayableVideoUrl(rawUrl: String): String {
    val url = rawUrl.trim()
    if (url.isBlank()) return ""
    val lower = url.lowercase()
    val path = lower.substringBefore("?")
    // The query string is cut off so a link like clip.mp4?t=1 still counts as direct.
    if (path.endsWith(".mp4") || path.endsWith(".webm") || path.endsWith(".m3u8")) return url
    if (!path.endsWith(".xml") && !url.contains("vast", ignoreCase = true)) return ""
    return try {
        val request = Request.Builder().url(url).build()
        val body = okHttpClient.newCall(request).execute().body
        val xml = body?.string() ?: ""
        // First MediaFile URL with a playable extension, else the first MediaFile URL at all
        val regex = """<MediaFile[^>]*>[\s<!\[]*(?:CDATA\[)?(https?://[^\]<\s]+)""".toRegex()
        val hit = regex.findAll(xml).firstOrNull { m ->
            val media = m.groupValues[1].lowercase()
            media.contains(".mp4") || media.contains(".m3u8") || media.contains(".webm")
        } ?: regex.find(xml)
        hit?.groupValues?.getOrNull(1)?.trim().orEmpty()
    } catch (_: Exception) {
        ""
    }
}
