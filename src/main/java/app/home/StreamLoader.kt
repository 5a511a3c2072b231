/*
 * Picks a database query for the current stream type and selected category, maps each emitted row
 * list to domain objects, and writes every mapped list into streamsState. A missing selection
 * counts as the all-streams category, and the favorites id switches to the favorites table.
 * Loading suspends in collectLatest for as long as the flow runs, so a new category or type needs
 * a fresh call on a new or restarted coroutine.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.sync.ChannelSyncRepository
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.StreamType
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class StreamLoader(
    private val activity: MainActivity,
    private val selectedCategoryState: MutableState<Category?>,
    private val streamTypeState: MutableState<StreamType>,
    private val streamsState: MutableState<List<Any>>
) {
    suspend fun load() {
        // A null selection becomes the all-streams id, which the second branch of each type below
        // reads as the full list of channels, movies or series.
        val selectedCat = selectedCategoryState.value?.id ?: "all_streams_special_cat"
        val streamType = streamTypeState.value
        val streams = streamsState

        // Only LIVE, VOD and SERIES have a branch; any other stream type writes nothing and
        // returns at once.
        when (streamType) {
            StreamType.LIVE -> {
                val syncRepo = activity.iptvRepository as ChannelSyncRepository
                // Live favorites come from getAllFavorites without a type filter, while the VOD
                // and SERIES branches ask for favorites of their own type only.
                val isFavorites = selectedCat == "favorites_special_cat"
                val flow = if (isFavorites) {
                    syncRepo.database.favoriteDao().getAllFavorites()
                        .map { it.map { e -> e.toDomain() } as List<Any> }
                } else if (selectedCat.isEmpty() || selectedCat == "all_streams_special_cat") {
                    syncRepo.database.channelDao().getAllChannels()
                        .map { it.map { e -> syncRepo.mapChannelEntity(e) } as List<Any> }
                } else {
                    syncRepo.database.channelDao().getChannelsByCategory(selectedCat)
                        .map { it.map { e -> syncRepo.mapChannelEntity(e) } as List<Any> }
                }
                // Live lists go to a ChannelListCollector built on streamsState with a null second
                // argument, whereas VOD and SERIES assign streams.value directly.
                flow.collectLatest(ChannelListCollector(streams, null) as suspend (List<Any>) -> Unit)
            }
            StreamType.VOD -> {
                val syncRepo = activity.iptvRepository as ChannelSyncRepository
                val isFavorites = selectedCat == "favorites_special_cat"
                val flow = if (isFavorites) {
                    syncRepo.database.favoriteDao().getFavoritesByType("VOD")
                        .map { it.map { e -> e.toDomain() } as List<Any> }
                } else if (selectedCat.isEmpty() || selectedCat == "all_streams_special_cat") {
                    syncRepo.database.vodMovieDao().getAllMovies()
                        .map { it.map { e -> e.toDomain() } as List<Any> }
                } else {
                    syncRepo.database.vodMovieDao().getMoviesByCategory(selectedCat)
                        .map { it.map { e -> e.toDomain() } as List<Any> }
                }
                // The assignment does not suspend, so collectLatest writes every emitted list
                // before the next one arrives.
                flow.collectLatest { items -> streams.value = items }
            }
            StreamType.SERIES -> {
                val syncRepo = activity.iptvRepository as ChannelSyncRepository
                val isFavorites = selectedCat == "favorites_special_cat"
                val flow = if (isFavorites) {
                    syncRepo.database.favoriteDao().getFavoritesByType("SERIES")
                        .map { it.map { e -> e.toDomain() } as List<Any> }
                } else if (selectedCat.isEmpty() || selectedCat == "all_streams_special_cat") {
                    syncRepo.database.seriesDao().getAllSeries()
                        .map { it.map { e -> e.toDomain() } as List<Any> }
                } else {
                    syncRepo.database.seriesDao().getSeriesByCategory(selectedCat)
                        .map { it.map { e -> e.toDomain() } as List<Any> }
                }
                flow.collectLatest { items -> streams.value = items }
            }
        }
    }
}
