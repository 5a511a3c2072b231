package com.selsatec.iptv.core.domain.model

/**
 * Read-ahead buffering presets, in the order the settings list shows them; the durations feed the player's
 * load control (min, max, before playback starts, after a stall).
 */
enum class BufferPreset(
    val displayName: String,
    val minBufferMs: Int,
    val maxBufferMs: Int,
    val bufferForPlaybackMs: Int,
    val rebufferMs: Int
) {
    LOW_LATENCY("Fast start", 5000, 15000, 1000, 2000),
    BALANCED("Balanced read-ahead", 15000, 50000, 2500, 5000),
    EXTENDED("Extended read-ahead", 50000, 120000, 5000, 10000)
}
