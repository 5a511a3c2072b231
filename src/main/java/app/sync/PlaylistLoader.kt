/*
 * Syncs the channel catalogue for a user session, choosing the path by auth mode and reporting a
 * percent and message through the progress callback. Xtream and free modes hand the whole job to
 * the repository's account sync, while M3U modes parse a downloaded or local playlist with
 * M3uParser. Parsed categories, channels, movies and series then replace the stored rows inside
 * one Room transaction, so an exception during the write rolls back and the earlier catalogue
 * stays.
 */
package app.sync

import androidx.room.withTransaction
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession
import playlist.M3uParser
import java.io.File

class PlaylistLoader(
    private val repository: ChannelSyncRepository,
    private val session: UserSession,
    private val progress: (Int, String) -> Unit,
) {

    /**
     * Any exception but a cancellation thrown while downloading, parsing or writing is returned
     * as a failure instead of propagating.
     */
    suspend fun load(): Result<Unit> {
        return try {
            progress(5, "Connecting to IPTV server...")
            // The when yields a value only in the M3U_URL branch; every other branch returns from
            // load itself, and a null response body falls through to the elvis failure.
            val body = when (session.authMode) {
                AuthMode.BRANDED_XTREAM,
                AuthMode.CUSTOM_XTREAM,
                AuthMode.FREE_MODE -> {
                    repository.syncAccount(session, progress)
                    return Result.success(Unit)
                }
                AuthMode.M3U_URL -> {
                    val m3uUrl = session.m3uUrl ?: return Result.failure(IllegalArgumentException("Missing M3U URL"))
                    progress(15, "Downloading M3U playlist...")
                    val response = repository.api.downloadM3uPlaylist(m3uUrl)
                    response.body()
                }
                AuthMode.LOCAL_M3U -> {
                    val file = File(session.localM3uPath ?: return Result.failure(IllegalArgumentException("Missing file path")))
                    if (!file.exists()) return Result.failure(IllegalArgumentException("File not found"))
                    val parsed = M3uParser.parsePlaylist(file.inputStream(), progress)
                    repository.database.withTransaction {
                        repository.database.categoryDao().clearCategories()
                        repository.database.categoryDao().insertCategories(parsed.categories)
                        repository.database.channelDao().clearChannels()
                        // Rows go in batches of 500, so 1,234 channels become three insert calls
                        // of 500, 500 and 234.
                        parsed.channels.chunked(500).forEach { repository.database.channelDao().insertChannels(it) }
                        repository.database.vodMovieDao().clearMovies()
                        parsed.movies.chunked(500).forEach { repository.database.vodMovieDao().insertMovies(it) }
                        repository.database.seriesDao().clearSeries()
                        parsed.series.chunked(500).forEach { repository.database.seriesDao().insertSeries(it) }
                    }
                    return Result.success(Unit)
                }
            } ?: return Result.failure(IllegalStateException("Empty playlist body"))
            // Progress climbs through 5, 15 and then 40 here, and M3uParser receives the same
            // callback to report the stages after this.
            progress(40, "Parsing playlist streams...")
            val parsed = M3uParser.parsePlaylist(body.source().inputStream(), progress)
            repository.database.withTransaction {
                repository.database.categoryDao().clearCategories()
                repository.database.categoryDao().insertCategories(parsed.categories)
                // Each table is cleared just before its insert, so the sync replaces stored
                // content rather than merging with it.
                repository.database.channelDao().clearChannels()
                parsed.channels.chunked(500).forEach { repository.database.channelDao().insertChannels(it) }
                repository.database.vodMovieDao().clearMovies()
                parsed.movies.chunked(500).forEach { repository.database.vodMovieDao().insertMovies(it) }
                repository.database.seriesDao().clearSeries()
                parsed.series.chunked(500).forEach { repository.database.seriesDao().insertSeries(it) }
            }
            Result.success(Unit)
        } catch (e: kotlinx.coroutines.CancellationException) {
            // CancellationException is a subclass of Exception, so without this earlier catch the
            // general handler below would swallow coroutine cancellation into a failure result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
