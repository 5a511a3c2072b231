package app.sync

import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.data.db.VodMovieEntity

/**
 * Syncs VOD movies into the local SQLite database
 */
suspend fun VodSync(
    repository: ChannelSyncRepository,
    movies: List<VodMovieEntity>,
    categories: List<CategoryEntity>,
) {
    // Clear the old rows
    repository.database.vodMovieDao().clearMovies()
    
    // Insert the new rows in chunks
    movies.chunked(500).forEach { chunk ->
        repository.database.vodMovieDao().insertMovies(chunk)
    }
    // Only "VOD" categories are cleared, so LIVE and SERIES categories stay untouched by this
    // movie sync.
    repository.database.categoryDao().clearCategoriesByType("VOD")
    repository.database.categoryDao().insertCategories(categories)
}
