package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

/**
 * Only streamId and categoryId are non-null; tv_archive_duration is the catch-up days.
 */
data class XtreamLiveStreamDto(
    @SerializedName("stream_id") val streamId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("stream_icon") val streamIcon: String?,
    @SerializedName("epg_channel_id") val epgChannelId: String?,
    @SerializedName("tv_archive_duration") val tvArchiveDuration: Int?,
    @SerializedName("is_adult") val isAdult: Int?,
    @SerializedName("category_id") val categoryId: String
)
