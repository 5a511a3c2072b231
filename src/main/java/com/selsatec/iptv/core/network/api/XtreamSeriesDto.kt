package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

/**
 * One entry of get_series. Only seriesId and categoryId are non-null.
 */
data class XtreamSeriesDto(
    @SerializedName("series_id") val seriesId: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("plot") val plot: String?,
    @SerializedName("genre") val genre: String?,
    @SerializedName("category_id") val categoryId: String
)
