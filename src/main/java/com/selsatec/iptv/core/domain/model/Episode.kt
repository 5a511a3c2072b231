package com.selsatec.iptv.core.domain.model

/**
 * Represents a TV episode within a series.
 */
data class Episode(
    val id: String,
    val seriesId: Int,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val title: String,
    val containerExtension: String = "mp4",
    val streamUrl: String,
    val durationSeconds: Int = 0,
    val plot: String? = null,
    val resumePositionMs: Long = 0L
)
