package app.category

import I.d1_2
import kotlinx.coroutines.CoroutineScope

class CategoryCollectSuspend(
    val flow: d1_2,
    val source: o.d_2
) : suspend (CoroutineScope) -> Unit {
    /**
     * Uses kind 0, so any animation started for a new position runs in this scope.
     */
    override suspend fun invoke(komponentaUp: CoroutineScope) {
        I.d_2.Z(B.z_2(4, flow))
            .collect(CategoryFlowCollector(source, komponentaUp, 0))
    }
}
