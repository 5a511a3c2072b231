/*
 * Holds a banner ad's text, media and target URL, with defaults for manualAdId and ctaText.
 */
package com.selsatec.iptv.core.ads

data class BannerAdItem(
    val advertiserId: String,
    val manualAdId: Int = 0,
    val title: String,
    val sponsorName: String,
    val description: String,
    val mediaUrl: String,
    val targetUrl: String,
    val ctaText: String = "Explore Now"
)
