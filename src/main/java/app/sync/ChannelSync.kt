package app.sync

import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.data.db.ChannelEntity

/**
 * Syncs channels and categories into the local SQLite database
 */
suspend fun ChannelSync(
    repository: ChannelSyncRepository,
    channels: List<ChannelEntity>,
    categories: List<CategoryEntity>,
) {
    // Clear the old rows
    repository.database.channelDao().clearChannels()
    
    // Insert the new rows in chunks
    channels.chunked(500).forEach { chunk ->
        repository.database.channelDao().insertChannels(chunk)
    }
    // Only "LIVE" categories are cleared, so VOD and SERIES categories stay untouched by this
    // channel sync.
    repository.database.categoryDao().clearCategoriesByType("LIVE")
    repository.database.categoryDao().insertCategories(categories)
}
