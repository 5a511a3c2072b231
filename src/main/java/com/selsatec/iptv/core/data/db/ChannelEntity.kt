/*
 * Room table of channels, each tied to a category row through categoryId.
 */
package com.selsatec.iptv.core.data.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * CASCADE removes a category's channels when it is deleted; the categoryId index keeps that lookup
 * from scanning the whole table.
 */
@Entity(
    tableName = "channels",
    foreignKeys = [
        ForeignKey(
            entity = CategoryEntity::class,
            parentColumns = ["id"],
            childColumns = ["categoryId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("categoryId")]
)
/**
 * categoryId defaults to an empty string, which is non-null, so it must still match an existing
 * category id to satisfy the foreign key.
 */
data class ChannelEntity(
    @PrimaryKey val id: String,
    val streamId: Int = 0,
    val name: String,
    val streamUrl: String,
    val logoUrl: String? = null,
    val categoryId: String = "",
    val categoryName: String = "General",
    val streamType: String = "LIVE",
    val epgChannelId: String? = null,
    val isFavorite: Boolean = false,
    val catchupDays: Int = 0,
    val catchupSource: String? = null,
    val isLocked: Boolean = false,
    val isAdult: Boolean = false
)
