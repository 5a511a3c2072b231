package app.sync

import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.data.db.ChannelEntity

/**
 * Sincroniza channels-categories para SQLite local
 */
suspend fun ChannelSync(
    repository: ChannelSyncRepository,
    channels: List<ChannelEntity>,
    categories: List<CategoryEntity>,
) {
    // Limpar dados antigos
    repository.database.channelDao().clearChannels()
    
    // Inserir novos em chunks
    channels.chunked(500).forEach { chunk ->
        repository.database.channelDao().insertChannels(chunk)
    }
    // Only "LIVE" categories are cleared, so VOD and SERIES categories stay untouched by this
    // channel sync.
    repository.database.categoryDao().clearCategoriesByType("LIVE")
    repository.database.categoryDao().insertCategories(categories)
}
