package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Text comes in en/ur pairs; only actionUrl may be null, and no field has a default.
 */
data class AnnouncementDto(
    @b_2("has_alert") val hasAlert: Boolean,
    @b_2("alert_id") val alertId: String,
    @b_2("type") val type: String,
    @b_2("title_en") val titleEn: String,
    @b_2("title_ur") val titleUr: String,
    @b_2("message_en") val messageEn: String,
    @b_2("message_ur") val messageUr: String,
    @b_2("dismissible") val dismissible: Boolean,
    @b_2("action_url") val actionUrl: String?,
)
