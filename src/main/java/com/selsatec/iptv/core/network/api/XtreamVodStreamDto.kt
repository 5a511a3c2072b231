package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName as Json

/**
 * Only name, streamId and categoryId are non-null; categoryId is a String, streamId an Int.
 */
data class XtreamVodStreamDto(
    @Json("num") val num: Int?,
    @Json("name") val name: String,
    @Json("stream_type") val streamType: String?,
    @Json("stream_id") val streamId: Int,
    @Json("stream_icon") val streamIcon: String?,
    @Json("rating") val rating: String?,
    @Json("rating_5based") val rating5based: Double?,
    @Json("container_extension") val containerExtension: String?,
    @Json("category_id") val categoryId: String
)
