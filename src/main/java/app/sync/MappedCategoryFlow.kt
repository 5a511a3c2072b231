package app.sync

import app.category.CategoryFlowCollector
import com.selsatec.iptv.core.domain.model.StreamType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes the upstream items to a CategoryFlowCollector for the given stream type
class MappedCategoryFlow(
    private val upstream: Flow<Any?>,
    val streamType: StreamType,
): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every collect wraps the downstream collector in a new CategoryFlowCollector bound to
        // streamType.
        upstream.collect(CategoryFlowCollector(collector, streamType, 4))
    }
}
