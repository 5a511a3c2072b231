package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

/**
 * Reply of get_series_info. "episodes" is an object keyed by season number, e.g.
 * {"1": [episode, ...], "2": [...]}; Gson reads the keys as Int.
 */
data class XtreamSeriesInfoDto(
    @SerializedName("info") val info: XtreamSeriesDetailsDto,
    @SerializedName("episodes") val episodes: Map<Int, List<XtreamEpisodeDto>>
)

/** The "info" block of get_series_info; every field may be null. */
data class XtreamSeriesDetailsDto(
    @SerializedName("name") val name: String?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("plot") val plot: String?,
    @SerializedName("genre") val genre: String?,
    @SerializedName("cast") val cast: String?,
    @SerializedName("director") val director: String?,
    @SerializedName("rating") val rating: String?
)

/** One episode; its id is a string and goes into the stream URL. */
data class XtreamEpisodeDto(
    @SerializedName("id") val id: String,
    @SerializedName("episode_num") val episodeNum: Int,
    @SerializedName("title") val title: String?,
    @SerializedName("container_extension") val containerExtension: String?,
    @SerializedName("info") val info: XtreamEpisodeInfoDto?
)

/** Per-episode details; only the still image is read. */
data class XtreamEpisodeInfoDto(
    @SerializedName("movie_image") val movieImage: String?
)
