package app.sync

import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.data.db.SeriesEntity

/**
 * Sincroniza séries para SQLite local
 */
suspend fun SeriesSync(
    repository: ChannelSyncRepository,
    series: List<SeriesEntity>,
    categories: List<CategoryEntity>,
) {
    // Limpar dados antigos
    repository.database.seriesDao().clearSeries()
    
    // Inserir novos em chunks
    series.chunked(500).forEach { chunk ->
        repository.database.seriesDao().insertSeries(chunk)
    }
    // Only "SERIES" categories are cleared, so LIVE and VOD categories stay untouched by this
    // series sync.
    repository.database.categoryDao().clearCategoriesByType("SERIES")
    repository.database.categoryDao().insertCategories(categories)
}
