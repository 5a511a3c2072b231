package app.sync

import app.category.CategoryFlowCollector
import com.selsatec.iptv.core.domain.model.StreamType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MappedFlow(
    private val upstream: S2.n_2,
    val function: R2.D_2,
): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A fresh instance is created on every collect, so separate collections never share this
        // state.
        val ref = kotlin.jvm.internal.t_2()
        upstream.collect(R2.c_2(ref, collector, function))
    }
}

// Repassa os itens do fluxo de origem ao CategoryFlowCollector do tipo informado
private class MappedFlowCF_Mapped(
    private val upstream: Flow<Any?>,
    val streamType: StreamType,
): Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every collect wraps the downstream collector in a new CategoryFlowCollector bound to
        // streamType.
        upstream.collect(CategoryFlowCollector(collector, streamType, 4))
    }
}
