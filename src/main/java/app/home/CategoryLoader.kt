/*
 * Follows the categories stored for the current stream type and passes every emitted list to a
 * CategorySelector, which fills the category list and keeps a valid selection.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.sync.ChannelSyncRepository
import app.sync.MappedCategoryFlow
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.StreamType
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class CategoryLoader(
    private val activity: MainActivity,
    private val streamTypeState: MutableState<StreamType>,
    private val categoriesState: MutableState<List<Category>>,
    private val selectedState: MutableState<Category?>
) {
    suspend fun load() {
        // This cast throws unless iptvRepository is a ChannelSyncRepository.
        val syncRepo = activity.iptvRepository as ChannelSyncRepository
        // The stream type is read once, so after streamTypeState changes a new load call is
        // needed; this one keeps collecting the old type until cancelled.
        val streamType = streamTypeState.value
        val selector = CategorySelector(categoriesState, selectedState)
        syncRepo.database.categoryDao().getCategoriesByType(streamType.name)
            .let { MappedCategoryFlow(it, streamType) as Flow<List<Category>> }
            .collectLatest { cats -> selector.onCategories(cats) }
    }
}
