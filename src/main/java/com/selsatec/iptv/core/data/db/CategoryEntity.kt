/*
 * Room table of categories keyed by a string id; deleting a category cascades to its channel rows.
 */
package com.selsatec.iptv.core.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey val id: String,
    val name: String,
    val type: String,
    val itemCount: Int = 0,
    val isLocked: Boolean = false,
    val isAdult: Boolean = false
)
