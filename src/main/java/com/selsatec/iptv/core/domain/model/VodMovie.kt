/*
 * Immutable on-demand movie record holding metadata, stream URL, resume position and favorite
 * flag.
 */
package com.selsatec.iptv.core.domain.model

/**
 * Defaults assume an mp4 container, the Movies category and playback from position zero.
 */
data class VodMovie(
    val id: String,
    val streamId: Int,
    val title: String,
    val containerExtension: String = "mp4",
    val posterUrl: String? = null,
    val rating: String? = null,
    val releaseDate: String? = null,
    val genre: String? = null,
    val plot: String? = null,
    val durationSeconds: Int = 0,
    val streamUrl: String,
    val categoryId: String = "",
    val categoryName: String = "Movies",
    val resumePositionMs: Long = 0L,
    val isFavorite: Boolean = false
)
