package playlist

import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.data.db.ChannelEntity
import com.selsatec.iptv.core.data.db.SeriesEntity
import com.selsatec.iptv.core.data.db.VodMovieEntity

/**
 * Everything one playlist parse produced, split by type: live channels, movies and series, plus
 * the categories they belong to.
 */
data class ParsedContent(
    val categories: List<CategoryEntity>,
    val channels: List<ChannelEntity>,
    val movies: List<VodMovieEntity>,
    val series: List<SeriesEntity>
)
