/*
 * Loads an Xtream Codes account into the local Room database and serves the stored data through
 * IptvRepository. syncAccount authenticates first, then fetches live categories and streams. Any
 * live failure throws before anything is written. Live rows are committed in one transaction,
 * after which movies and series are loaded best-effort: their errors are only logged. The database
 * and api fields are shared by every method. toChannel rebuilds domain channels from stored rows,
 * and fetchStreamInfo builds series detail from the network without touching the database.
 */
package app.sync

import android.util.Log
import androidx.room.withTransaction
import app.ads.IptvRepository
import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.data.db.ChannelEntity
import com.selsatec.iptv.core.data.db.EvaDatabase
import com.selsatec.iptv.core.data.db.FavoriteEntity
import com.selsatec.iptv.core.data.db.SeriesEntity
import com.selsatec.iptv.core.data.db.VodMovieEntity
import com.selsatec.iptv.core.domain.model.AdultContentDetector
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.StreamType
import com.selsatec.iptv.core.domain.model.UserSession
import com.selsatec.iptv.core.network.api.XtreamCodesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import playlist.M3uParser

/**
 * Every read, write and network call goes through the two public constructor properties, so
 * callers can also reach the DAOs and API directly.
 */
class ChannelSyncRepository(
    val database: EvaDatabase,
    val api: XtreamCodesApi
) : IptvRepository {

    /**
     * Turns a raw server name into a display name. Null gives "EvA Stream", and Base64-looking
     * text gives "EvA Premiere Stream". For an M3U-style line, the text after the first comma is
     * kept. Example: `#EXTINF:-1 group-title="News",BBC One` contains group-title=, becomes "BBC
     * One" after the comma and has no quote to cut, so "BBC One" is returned.
     */
    fun sanitizeName(input: String?): String {
        if (input == null) return "EvA Stream"
        val raw = input.trim()
        // Prevent raw Base64 thumbnail data from displaying in card name
        if (raw.startsWith("/9j/") || raw.contains("data:image") || (raw.length > 30 && !raw.contains(" ") && (raw.contains("/") || raw.contains("+") || raw.contains("=")))) {
            // Text counts as Base64 when it starts with /9j/, contains data:image, or is over 30
            // characters with no space and at least one of /, + or =.
            return "EvA Premiere Stream"
        }
        var name = raw
        if (name.contains("group-title=")) {
            // Both substringAfter calls fall back to the whole string when the delimiter is
            // missing, so a line without a comma or quote passes through unchanged.
            name = name.substringAfter(",", name).let { it.substringAfter("\"", it) }.trim()
        }
        if (name.startsWith("/")) {
            // A name starting with "/" and having no comma is left as is and is then judged by the
            // check below.
            name = name.substringAfter(",", name).trim()
        }
        // Any name still over 30 characters without a space is replaced, so a long single-word
        // title also becomes "EvA Premiere Stream".
        if (name.startsWith("/9j/") || (name.length > 30 && !name.contains(" "))) {
            return "EvA Premiere Stream"
        }
        // A blank input trims to empty and ends here as "EvA Stream".
        return name.ifEmpty { "EvA Stream" }
    }

    /**
     * Full Xtream Codes API flow.
     */
    suspend fun syncAccount(
        session: UserSession,
        progress: (percent: Int, message: String) -> Unit
    ) {
        // Null or blank credentials are replaced with fixed defaults before any request. The same
        // values are also embedded in every stream URL built below.
        val user = session.username?.ifBlank { "demo_user" } ?: "demo_user"
        val pass = session.password?.ifBlank { "YOUR_PASSWORD" } ?: "YOUR_PASSWORD"

        // 1. Authentication
        progress(15, "Authenticating VIP credentials...")
        val authResponse = api.authenticate(user, pass)
        if (!authResponse.isSuccessful) {
            throw IllegalStateException("Server HTTP ${authResponse.code()} during authentication")
        }
        val authResult = authResponse.body() ?: throw IllegalStateException("Empty authentication response from server")
        val info = authResult.userInfo
        // The account is rejected when userInfo is missing, auth is 0, or status is Disabled or
        // Expired. The error uses the server's message if there is one, otherwise the status,
        // otherwise "Rejected".
        if (info == null || info.auth == 0 || info.status == "Disabled" || info.status == "Expired") {
            throw IllegalStateException("Auth failed: ${info?.message ?: "Account status: ${info?.status ?: "Rejected"}"}")
        }
        // This base prefixes every live and movie URL below and is used exactly as given.
        val baseServerUrl = session.serverUrl?.ifBlank { "https://iptv.provider.example" } ?: "https://iptv.provider.example"

        // 2. Live Categories & Streams
        progress(30, "Fetching Live TV channels & categories...")
        val liveCategories = api.getLiveCategories(user, pass)
        if (!liveCategories.isSuccessful) throw IllegalStateException("Live Categories HTTP ${liveCategories.code()}")
        val liveCats = liveCategories.body() ?: throw IllegalStateException("Live Categories returned null body")

        val liveStreams = api.getLiveStreams(user, pass)
        if (!liveStreams.isSuccessful) throw IllegalStateException("Live Streams HTTP ${liveStreams.code()}")
        val liveChans = liveStreams.body() ?: throw IllegalStateException("Live Streams returned null body")

        // An empty live list aborts the whole sync before any database write, so the previously
        // stored catalog stays intact.
        if (liveChans.isEmpty()) throw IllegalStateException("Server returned 0 live channels")

        // Counts streams per categoryId. Those counts decide which live categories are kept and
        // supply their itemCount.
        val liveCatCounts = liveChans.groupingBy { it.categoryId }.eachCount()
        val liveCatNameMap = liveCats.associateBy({ it.categoryId }, { it.categoryName })

        // Live categories with no streams are dropped. For example, a category whose id appears on
        // no channel gets count 0 and is skipped.
        val liveCatDb = liveCats.mapNotNull { cat ->
            val count = liveCatCounts[cat.categoryId] ?: 0
            if (count <= 0) return@mapNotNull null
            // The stored name is the inferred one, not the server's. The adult check runs on that
            // inferred name, and isLocked simply mirrors isAdult.
            val categoryType = M3uParser.inferCategory(cat.categoryName, "")
            val isAdult = cat.isAdult == 1 || AdultContentDetector.isAdultText(categoryType)
            CategoryEntity(
                id = cat.categoryId,
                name = categoryType,
                type = "LIVE",
                itemCount = count,
                isAdult = isAdult,
                isLocked = isAdult
            )
        }

        val channels = liveChans.map { chan ->
            val categoryType = liveCatNameMap[chan.categoryId] ?: "Live TV"
            val isAdult = chan.isAdult == 1 || AdultContentDetector.isAdultChannel(chan.name, categoryType)
            ChannelEntity(
                id = "live_${chan.streamId}",
                streamId = chan.streamId,
                name = sanitizeName(chan.name),
                streamUrl = "$baseServerUrl/live/$user/$pass/${chan.streamId}.ts",
                logoUrl = chan.streamIcon,
                categoryId = chan.categoryId,
                categoryName = categoryType,
                streamType = "LIVE",
                epgChannelId = chan.epgChannelId,
                catchupDays = chan.tvArchiveDuration ?: 0,
                isLocked = isAdult,
                isAdult = isAdult
            )
        }

        // Categories and channels commit together or not at all.
        database.withTransaction {
            database.categoryDao().insertCategories(liveCatDb)
            database.channelDao().insertChannels(channels)
        }
        progress(55, "Live TV synchronized: ${channels.size} channels!")

        // 3. VOD Movies
        try {
            // From here on, any Throwable is logged and the sync continues, so committed live data
            // stays even when movies fail.
            progress(70, "Fetching Movies catalog...")
            // HTTP status is not checked here. A missing body becomes an empty list, which skips
            // the movie step.
            val vodCats = api.getVodCategories(user, pass).body() ?: emptyList()
            val vodStreams = api.getVodStreams(user, pass).body() ?: emptyList()
            // When there are no movie streams, no VOD categories are written either.
            if (vodStreams.isNotEmpty()) {
                val vodCatCounts = vodStreams.groupingBy { it.categoryId }.eachCount()
                val vodCatNameMap = vodCats.associateBy({ it.categoryId }, { it.categoryName })

                // Unlike live, every VOD category is kept, even with zero items, under the
                // server's own name.
                val vodCatsDb = vodCats.map { cat ->
                    CategoryEntity(id = cat.categoryId, name = cat.categoryName, type = "VOD", itemCount = vodCatCounts[cat.categoryId] ?: 0)
                }
                val movies = vodStreams.map { m ->
                    val ext = m.containerExtension ?: "mp4"
                    VodMovieEntity(
                        id = "vod_${m.streamId}",
                        streamId = m.streamId,
                        title = sanitizeName(m.name),
                        containerExtension = ext,
                        streamUrl = "$baseServerUrl/movie/$user/$pass/${m.streamId}.$ext",
                        posterUrl = m.streamIcon,
                        rating = m.rating,
                        categoryId = m.categoryId,
                        categoryName = vodCatNameMap[m.categoryId] ?: "Movies"
                    )
                }
                // Movies and their categories are written in one transaction.
                database.withTransaction {
                    database.vodMovieDao().insertMovies(movies)
                    database.categoryDao().insertCategories(vodCatsDb)
                }
            }
        } catch (t: Throwable) { Log.e("EvaSync", "VOD sync error: ${t.message}", t) }

        // 4. Series
        try {
            // Same best-effort pattern as movies: a failure is logged and sync still reaches 100.
            progress(85, "Fetching Web Series...")
            val serCats = api.getSeriesCategories(user, pass).body() ?: emptyList()
            val serShows = api.getSeries(user, pass).body() ?: emptyList()
            if (serShows.isNotEmpty()) {
                val serCatCounts = serShows.groupingBy { it.categoryId }.eachCount()
                val serCatNameMap = serCats.associateBy({ it.categoryId }, { it.categoryName })

                val serCatsDb = serCats.map { cat ->
                    CategoryEntity(id = cat.categoryId, name = cat.categoryName, type = "SERIES", itemCount = serCatCounts[cat.categoryId] ?: 0)
                }
                // The plot falls back to the name, and both pass through sanitizeName. A plot over
                // 30 characters with no space is therefore replaced.
                val series = serShows.map { s ->
                    SeriesEntity(
                        id = "series_${s.seriesId}",
                        seriesId = s.seriesId,
                        title = sanitizeName(s.name),
                        coverUrl = s.cover,
                        rating = s.rating,
                        plot = sanitizeName(s.plot ?: s.name),
                        genre = s.genre,
                        categoryId = s.categoryId,
                        categoryName = serCatNameMap[s.categoryId] ?: "Series"
                    )
                }
                database.withTransaction {
                    database.seriesDao().insertSeries(series)
                    database.categoryDao().insertCategories(serCatsDb)
                }
            }
        } catch (t: Throwable) { Log.e("EvaSync", "Series sync error: ${t.message}", t) }

        // Reported even when the movie or series steps failed, since those errors were only
        // logged.
        progress(100, "Sync complete!")
    }

    /**
     * The adult flags are recomputed from name and category on every read, so a row stored as
     * non-adult can still come out locked. valueOf throws when the stored streamType matches no
     * StreamType constant.
     */
    fun toChannel(e: ChannelEntity) = Channel(
        id = e.id, streamId = e.streamId, name = e.name,
        streamUrl = e.streamUrl, logoUrl = e.logoUrl,
        categoryId = e.categoryId, categoryName = e.categoryName,
        streamType = StreamType.valueOf(e.streamType),
        epgChannelId = e.epgChannelId, isFavorite = e.isFavorite,
        catchupDays = e.catchupDays, catchupSource = e.catchupSource,
        isLocked = e.isLocked || e.isAdult || AdultContentDetector.isAdultChannel(e.name, e.categoryName),
        isAdult = e.isAdult || AdultContentDetector.isAdultChannel(e.name, e.categoryName)
    )

    private val textUtils = M3uParser

    /**
     * Delegates unchanged to toChannel.
     */
    fun mapChannelEntity(e: ChannelEntity) = toChannel(e)

    override suspend fun getChannelCount() = ChannelCountQuery(this)

    override suspend fun getCategoryCount() = CategoryCountQuery(this)

    // Unmangled JVM names, returning the Result boxed, for the Java continuation frames
    // (RefreshCatalogContinuation, FetchStreamInfoContinuation): the overrides' names are mangled.
    @JvmName("refreshCatalog")
    suspend fun refreshCatalogBoxed(session: UserSession, progress: (Int, String) -> Unit): Any = refreshCatalog(session, progress)

    @JvmName("fetchStreamInfo")
    suspend fun fetchStreamInfoBoxed(username: String, password: String, baseServerUrl: String, seriesId: Int): Any =
        fetchStreamInfo(username, password, baseServerUrl, seriesId)

    // ── IptvRepository interface ───────────────────────────────────────────────

    override fun isFavorite(streamUrl: String): Flow<Boolean> {
        // Emits updates from the DAO for the favorite keyed by this stream URL.
        return database.favoriteDao().isFavorite(streamUrl)
    }

    override suspend fun toggleFavorite(channel: Channel) {
        // The key is the stream URL, or "channel_<id>" when the URL is empty. For example, id
        // live_42 with an empty URL gives channel_live_42.
        val key = "channel_${channel.id}".takeIf { channel.streamUrl.isEmpty() } ?: channel.streamUrl
        val favDao = database.favoriteDao()
        val chanDao = database.channelDao()
        // The current state decides the direction. An existing favorite row is removed and the
        // channel flag cleared; otherwise a row is inserted and the flag set.
        val isFav = favDao.isFavoriteSync(key)
        if (isFav) {
            favDao.removeFavorite(key)
            chanDao.setFavorite(channel.id, false)
        } else {
            // streamId is filled with the prefixed channel id such as live_42, not the numeric
            // server id.
            favDao.addFavorite(FavoriteEntity(
                streamUrl = key, streamId = channel.id, name = channel.name,
                logoUrl = channel.logoUrl, categoryId = channel.categoryId,
                categoryName = channel.categoryName, streamType = channel.streamType.name,
                addedAt = System.currentTimeMillis()
            ))
            chanDao.setFavorite(channel.id, true)
        }
    }

    override suspend fun refreshCatalog(
        session: UserSession,
        progress: (Int, String) -> Unit
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // Loading runs on the IO dispatcher, and PlaylistLoader's Result is returned unchanged.
        PlaylistLoader(this@ChannelSyncRepository, session, progress).load()
    }

    override suspend fun fetchStreamInfo(
        username: String,
        password: String,
        baseServerUrl: String,
        seriesId: Int
    ): Result<SeriesInfo> = withContext(Dispatchers.IO) {
        // Any exception, including an IllegalStateException from a null body at checkNotNull,
        // becomes Result.failure instead of propagating.
        runCatching {
            val infoResponse = api.getSeriesInfo(username, password, seriesId)
            val infoDto = checkNotNull(infoResponse.body())
            // Each map entry of season key and episode list becomes one Season. The finished list
            // is ordered by seasonNum.
            val seasonsList = infoDto.episodes.map { (seasonNum, eps) ->
                Season(
                    seasonNum = seasonNum,
                    episodes = eps.map { ep ->
                        val ext = ep.containerExtension ?: "mp4"
                        Episode(
                            id = ep.id,
                            name = sanitizeName(ep.title),
                            streamUrl = "$baseServerUrl/series/$username/$password/${ep.id}.$ext",
                            seasonNum = seasonNum,
                            episodeNum = ep.episodeNum,
                            posterUrl = ep.info?.movieImage
                        )
                    }
                )
            }.sortedBy { it.seasonNum }
            // The id uses the same series_ prefix as the SeriesEntity rows written by syncAccount,
            // so detail and stored row share a key.
            SeriesInfo(
                id = "series_$seriesId",
                seriesId = seriesId,
                name = sanitizeName(infoDto.info.name),
                posterUrl = infoDto.info.cover,
                plot = sanitizeName(infoDto.info.plot ?: infoDto.info.name),
                genre = infoDto.info.genre,
                cast = infoDto.info.cast,
                director = infoDto.info.director,
                rating = infoDto.info.rating,
                seasons = seasonsList
            )
        }
    }
}
