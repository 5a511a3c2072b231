package app.sync

/** One series with its seasons, as ChannelSyncRepository.fetchStreamInfo reads it from get_series_info. */
data class SeriesInfo(
    val id: String,
    val seriesId: Int,
    val name: String,
    val posterUrl: String?,
    val plot: String,
    val genre: String?,
    val cast: String?,
    val director: String?,
    val rating: String?,
    val seasons: List<Season>
)

data class Season(
    val seasonNum: Int,
    val episodes: List<Episode>
)

/** An episode of a Season, with its playable URL. */
data class Episode(
    val id: String,
    val name: String,
    val streamUrl: String,
    val seasonNum: Int,
    val episodeNum: Int,
    val posterUrl: String?
)
