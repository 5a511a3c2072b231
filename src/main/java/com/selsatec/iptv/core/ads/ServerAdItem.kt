/*
 * Immutable value for one ad: sponsor text, media URL or HTML code, link and timing.
 */
package com.selsatec.iptv.core.ads

/**
 * Callers must pass the six fields that have no default; the rest default to a non-programmatic
 * video ad of 20 seconds with skipSeconds 15.
 */
data class ServerAdItem(
    val advertiserId: String,
    val providerKey: String,
    val manualAdId: Int = 0,
    val adType: String = "video_preroll",
    val mediaType: String = "video",
    val renderMode: String = "video",
    val isProgrammatic: Boolean = false,
    val title: String,
    val sponsorName: String,
    val description: String,
    val mediaUrl: String,
    val htmlCode: String = "",
    val ctaText: String = "Explore Now",
    val targetUrl: String = "https://sponsor.example/",
    val durationSeconds: Int = 20,
    val skipSeconds: Int = 15
)
