package com.selsatec.iptv.core.domain.model

/**
 * Category domain model — grouping for streams of one type.
 */
data class Category(
    val id: String,
    val name: String,
    val type: StreamType,
    val itemCount: Int = 0,
    val isLocked: Boolean = false,
    val isAdult: Boolean = false,
    val isHidden: Boolean = false
)
