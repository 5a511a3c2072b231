package com.selsatec.iptv.core.domain.model

/**
 * Channel domain model.
 */
data class Channel(
    val id: String,
    val streamId: Int = 0,
    val name: String,
    val streamUrl: String,
    val logoUrl: String? = null,
    val categoryId: String = "",
    val categoryName: String = "General",
    val streamType: StreamType = StreamType.LIVE,
    val epgChannelId: String? = null,       // For EPG matching
    val isFavorite: Boolean = false,
    val catchupDays: Int = 0,
    val catchupSource: String? = null,
    val isLocked: Boolean = false,
    val isAdult: Boolean = false,
    val isHidden: Boolean = false
)
