package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

/**
 * One live, VOD or series category. is_adult is only sent by some panels, so it may be null.
 */
data class XtreamCategoryDto(
    @SerializedName("category_id") val categoryId: String,
    @SerializedName("category_name") val categoryName: String,
    @SerializedName("is_adult") val isAdult: Int?
)
