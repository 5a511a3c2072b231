package com.selsatec.iptv.core.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selsatec.iptv.core.domain.model.VodMovie

/**
 * One row per movie in the catalogue, with the columns of the domain VodMovie except the resume
 * position, which lives in resume_history.
 */
@Entity(tableName = "vod_movies")
data class VodMovieEntity(
    @PrimaryKey val id: String,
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
    val isFavorite: Boolean = false
) {
    fun toDomain() = VodMovie(
        id, streamId, title, containerExtension, posterUrl, rating, releaseDate, genre, plot,
        durationSeconds, streamUrl, categoryId, categoryName, isFavorite = isFavorite
    )
}
