package app.home

import androidx.compose.runtime.MutableState
import app.sync.ChannelSyncRepository
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.flow.first

/**
 * One channel search (ChannelListLambda mode 0): the full-text index first (channels_fts MATCH the query); when it
 * finds nothing or the query is no valid MATCH expression, a name substring search (LIKE, at most 100). The found
 * channels replace the results.
 */
class ChannelSearchCoroutine(
    private val results: MutableState<*>,
    private val activity: MainActivity,
    private val query: String,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val repository = activity.iptvRepository as ChannelSyncRepository
        val dao = repository.database.channelDao()
        val found = runCatching { dao.searchChannelsFts(query).first() }.getOrDefault(emptyList())
            .ifEmpty { dao.searchChannelsFallback(query).first() }
        (results as MutableState<List<Channel>>).value = found.map { repository.mapChannelEntity(it) }
    }
}
