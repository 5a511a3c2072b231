/*
 * Describes one subtitle track by its group and track index, with a label and selection state.
 */
package com.selsatec.iptv.core.domain.model

data class SubtitleTrackInfo(
    val groupIndex: Int = 0,
    val trackIndex: Int = 0,
    val language: String? = null,
    val label: String = "Default Subtitle",
    val isExternal: Boolean = false,
    val isSelected: Boolean = false
)
