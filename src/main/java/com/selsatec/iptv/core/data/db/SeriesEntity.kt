package com.selsatec.iptv.core.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.selsatec.iptv.core.domain.model.Series

/**
 * One row per series in the catalogue, with the columns of the domain Series. A refresh replaces
 * rows by id.
 */
@Entity(tableName = "series")
data class SeriesEntity(
    @PrimaryKey val id: String,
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
) {
    fun toDomain() = Series(
        id, seriesId, title, coverUrl, rating, releaseDate, genre, plot, categoryId, categoryName,
        isFavorite
    )
}
