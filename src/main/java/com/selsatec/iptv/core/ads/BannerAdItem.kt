package com.selsatec.iptv.core.ads

/**
 * manualAdId defaults to 0 and ctaText to "Explore Now" when omitted.
 */
data class BannerAdItem(
    val advertiserId: kotlin.String,
    val manualAdId: Int = 0,
    val title: kotlin.String,
    val sponsorName: kotlin.String,
    val description: kotlin.String,
    val mediaUrl: kotlin.String,
    val targetUrl: kotlin.String,
    val ctaText: kotlin.String = "Explore Now"
)
