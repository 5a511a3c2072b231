/*
 * Room table of favorites keyed by stream URL, so one URL maps to one row; addedAt defaults to the
 * clock when the object is built.
 */
package com.selsatec.iptv.core.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorites")
data class FavoriteEntity(
    @PrimaryKey val streamUrl: String,
    val streamId: String = "",
    val name: String,
    val logoUrl: String? = null,
    val categoryId: String = "",
    val categoryName: String = "",
    val streamType: String = "LIVE",
    val addedAt: Long = System.currentTimeMillis()
)
