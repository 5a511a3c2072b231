/*
 * Last playback position per content id, with updatedTimestamp set from the clock when the object
 * is built.
 */
package com.selsatec.iptv.core.data.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "resume_history")
data class ResumeHistoryEntity(
    @PrimaryKey val contentId: String,
    val positionMs: Long,
    val updatedTimestamp: Long = System.currentTimeMillis()
)
