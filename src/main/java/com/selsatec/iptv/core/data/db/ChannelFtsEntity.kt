/*
 * FTS4 index over channel and category names, reading its content from the channels table.
 */
package com.selsatec.iptv.core.data.db

import androidx.room.Entity
import androidx.room.Fts4

@Fts4(contentEntity = ChannelEntity::class)
@Entity(tableName = "channels_fts")
data class ChannelFtsEntity(
    val name: String,
    val categoryName: String
)
