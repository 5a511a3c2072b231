/*
 * Immutable catalogue entry for one series, with optional metadata and a favourite flag.
 */
package com.selsatec.iptv.core.domain.model

/**
 * Only id, seriesId and title need values; all other fields have defaults.
 */
data class Series(
    val id: String,
    val seriesId: Int,
    val title: String,
    val coverUrl: String? = null,
    val rating: String? = null,
    val releaseDate: String? = null,
    val genre: String? = null,
    val plot: String? = null,
    val categoryId: String = "",
    val categoryName: String = "Series",
    val isFavorite: Boolean = false
)
