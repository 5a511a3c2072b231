/*
 * Immutable value for one popup ad: its text, optional image and link, close and action settings,
 * target device, and timing limits in minutes and hours.
 */
package com.selsatec.iptv.core.ads

data class PopupAdItem(
    val id: Int,
    val advertiserId: String,
    val title: String,
    val message: String,
    val imageUrl: String = "",
    val ctaText: String = "Open Offer",
    val targetUrl: String = "",
    val allowCloseX: Boolean = true,
    val actionMode: String = "allow",
    val targetDevice: String = "all",
    val cooldownMinutes: Int = 360,
    val frequencyCapHours: Int = 6
)
