package app.sync

import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.data.db.VodMovieEntity

/**
 * Sincroniza VOD para SQLite local
 */
suspend fun VodSync(
    repository: ChannelSyncRepository,
    movies: List<VodMovieEntity>,
    categories: List<CategoryEntity>,
) {
    // Limpar dados antigos
    repository.database.vodMovieDao().clearMovies()
    
    // Inserir novos em chunks
    movies.chunked(500).forEach { chunk ->
        repository.database.vodMovieDao().insertMovies(chunk)
    }
    // Only "VOD" categories are cleared, so LIVE and SERIES categories stay untouched by this
    // movie sync.
    repository.database.categoryDao().clearCategoriesByType("VOD")
    repository.database.categoryDao().insertCategories(categories)
}
