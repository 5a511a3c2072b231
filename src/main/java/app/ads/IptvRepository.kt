package app.ads

import app.sync.SeriesInfo
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.UserSession
import kotlinx.coroutines.flow.Flow

/**
 * The catalogue as the screens see it: sync of a session's playlist into the database, counts,
 * favourites and a series' seasons. ChannelSyncRepository is the one implementation.
 */
interface IptvRepository {
    fun isFavorite(streamUrl: String): Flow<Boolean>

    suspend fun toggleFavorite(channel: Channel)

    /** Loads the session's catalogue; progress gets a percent and a status text. */
    suspend fun refreshCatalog(session: UserSession, progress: (Int, String) -> Unit): Result<Unit>

    suspend fun fetchStreamInfo(username: String, password: String, baseServerUrl: String, seriesId: Int): Result<SeriesInfo>

    suspend fun getChannelCount(): Int

    suspend fun getCategoryCount(): Int
}
