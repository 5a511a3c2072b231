package com.selsatec.iptv.core.domain.model

/**
 * AudioTrackInfo — represents a single selectable audio track.
 */
data class AudioTrackInfo(
    val groupIndex: Int = 0,
    val trackIndex: Int = 0,
    val language: String? = null,
    val label: String = "Default Audio",
    val codec: String? = null,
    val channelCount: Int = 2,
    val isSelected: Boolean = false
)
