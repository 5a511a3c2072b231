/*
 * Recomputes the visible categories off the main thread, then writes the result to target in the
 * caller's context.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateUpdater(
    private val target: MutableState<List<com.selsatec.iptv.core.domain.model.Category>>,
    private val categoriesState: MutableState<List<com.selsatec.iptv.core.domain.model.Category>>,
    private val filterState: MutableState<app.parental.ParentalControlState>
) {
    suspend fun update() {
        val categoryFilter = CategoryFilter(categoriesState, filterState)
        // Both holders are read on the background thread, so the result reflects their values at
        // that moment.
        val filtered = withContext(Dispatchers.Default) {
            categoryFilter.filterCategories()
        }
        target.value = filtered
    }
}
