/*
 * Carries one announcement read by Gson from JSON, with its snake_case keys mapped onto camelCase
 * properties by @SerializedName.
 */
package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

/**
 * The title and the message each come as an _en and an _ur variant, and only actionUrl is
 * nullable.
 */
data class AnnouncementDto(
    @SerializedName("has_alert") val hasAlert: Boolean,
    @SerializedName("alert_id") val alertId: String,
    @SerializedName("type") val type: String,
    @SerializedName("title_en") val titleEn: String,
    @SerializedName("title_ur") val titleUr: String,
    @SerializedName("message_en") val messageEn: String,
    @SerializedName("message_ur") val messageUr: String,
    @SerializedName("dismissible") val dismissible: Boolean,
    @SerializedName("action_url") val actionUrl: String?,
)
