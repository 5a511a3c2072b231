/*
 * Immutable description of one video track, addressed by group and track index.
 */
package com.selsatec.iptv.core.domain.model

data class VideoTrackInfo(
    val groupIndex: Int,
    val trackIndex: Int,
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val label: String,
    val isSelected: Boolean = false
)
