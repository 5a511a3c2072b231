/*
 * Holds a snapshot of playback position, duration and buffering, all zero by default.
 */
package com.selsatec.iptv.core.domain.model

data class PlaybackProgress(
    val currentPositionMs: Long = 0L,
    val durationMs: Long = 0L,
    val bufferedPositionMs: Long = 0L,
    val bufferedPercentage: Int = 0
)
