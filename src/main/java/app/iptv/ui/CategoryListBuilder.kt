/*
 * Fills a lazy list with one header item, then one item per entry in categories. The header and
 * every row share onCategoryClick, selectedState and category. Each row's key and content type are
 * looked up from its index in the same list.
 */
package app.iptv.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.iptv.data.ItemKeySelector
import app.iptv.ui.actions.ListContentType
import app.lists.IndexedKey
import app.parental.ParentalControlState
import app.render.compiledLambda
import com.selsatec.iptv.core.domain.model.Category
import lambdas.ComposableBlock

class CategoryListBuilder(
    val repository: ParentalControlState,
    val onCategoryClick: Function1<*, *>,
    val onItemClick: Function1<*, *>,
    val onItemLongClick: Function1<*, *>,
    val onItemFocus: Function1<*, *>,
    val selectedState: MutableState<*>,
    val category: Category?,
    val categories: List<*>,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val header = CategoryHeaderItem(onCategoryClick, selectedState, category)
        // The header is added first, with no key and no content type, so it always sits above the
        // rows.
        scope.item(null, null, compiledLambda(ComposableBlock(257569494, header, true)))
        val keySelector = ItemKeySelector(4)
        // The count is read once per invocation, so an empty list leaves only the header.
        val size = categories.size
        // Key and content type are looked up by item index
        val key = IndexedKey(keySelector, categories, 15)
        val contentType = ListContentType(2, categories)
        val itemContent = CategoryItemContent(
            repository,
            onItemClick,
            onCategoryClick,
            onItemLongClick,
            onItemFocus,
            selectedState,
            category,
            categories,
        )
        scope.items(size, key, contentType, compiledLambda(ComposableBlock(-632812321, itemContent, true)))
    }
}
