package app.sync

import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.data.db.SeriesEntity

/**
 * Syncs series into the local SQLite database
 */
suspend fun SeriesSync(
    repository: ChannelSyncRepository,
    series: List<SeriesEntity>,
    categories: List<CategoryEntity>,
) {
    // Clear the old rows
    repository.database.seriesDao().clearSeries()
    
    // Insert the new rows in chunks
    series.chunked(500).forEach { chunk ->
        repository.database.seriesDao().insertSeries(chunk)
    }
    // Only "SERIES" categories are cleared, so LIVE and VOD categories stay untouched by this
    // series sync.
    repository.database.categoryDao().clearCategoriesByType("SERIES")
    repository.database.categoryDao().insertCategories(categories)
}
