/*
 * Wraps a collector of channel lists, so entity lists from upstream reach it converted through the
 * repository, in the same order and size.
 */
package app.sync

import com.selsatec.iptv.core.data.db.ChannelEntity
import com.selsatec.iptv.core.domain.model.Channel
import kotlinx.coroutines.flow.FlowCollector

// Converts each list of ChannelEntity to channels before emitting it
class ChannelListMapper(
    private val downstream: FlowCollector<List<Channel>>,
    private val repository: ChannelSyncRepository,
    val kind: Int,
): FlowCollector<List<ChannelEntity>> {
    override suspend fun emit(channels: List<ChannelEntity>) {
        // An empty entity list still reaches the downstream collector, as an empty list.
        downstream.emit(channels.map { repository.toChannel(it) })
    }
}
