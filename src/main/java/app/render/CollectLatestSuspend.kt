package app.render

import kotlinx.coroutines.CoroutineScope

internal class CollectLatestSuspend(
    private val owner: s.j_2,
    private val store: S.t_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = owner.a
        val sink = CollectorAdapter(store, 1)
        flow.collect(sink)
    }
}
