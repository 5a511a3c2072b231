package app.home

import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.data.db.FavoriteEntity
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.StreamType

/** Row to domain category (CategoryLoader). An unknown stored type throws from valueOf. */
fun CategoryEntity.toDomain() = Category(id, name, StreamType.valueOf(type), itemCount, isLocked, isAdult)

/**
 * Favourite row to a channel flagged as favourite (StreamLoader), as MappingCollector kind 0 maps
 * it: the stream id or else the URL is the id, and an unknown stored type falls back to LIVE.
 */
fun FavoriteEntity.toDomain() = Channel(
    streamId.ifEmpty { streamUrl }, streamId.toIntOrNull() ?: 0, name, streamUrl, logoUrl, categoryId, categoryName,
    runCatching { StreamType.valueOf(streamType) }.getOrDefault(StreamType.LIVE), isFavorite = true
)
