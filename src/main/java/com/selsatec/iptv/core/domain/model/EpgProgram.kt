/*
 * Holds one scheduled program for a channel: its title, an optional description, and start and end
 * epoch times.
 */
package com.selsatec.iptv.core.domain.model

data class EpgProgram(
    val id: String,
    val channelId: String,
    val title: String,
    val description: String? = null,
    val startTimeEpoch: Long,
    val endTimeEpoch: Long
)
