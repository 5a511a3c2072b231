package app.iptv.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.parental.ParentalControlState
import com.selsatec.iptv.core.domain.model.Category

/**
 * CategoryItemContent from the untyped fields CategoryListBuilder holds (the same values
 * CategorySearchPanel hands it, in CategoryItemContent's order), as the plain item content function the builder
 * hands the list: invoke(itemScope, index, composer, changed) draws row index.
 */
@Suppress("UNCHECKED_CAST")
fun CategoryItemContent(
    parentalControlState: ParentalControlState,
    onSelect: Function1<*, *>,
    onLongPress: Function1<*, *>,
    onEdit: Function1<*, *>,
    onDelete: Function1<*, *>,
    protectedCategoryId: MutableState<*>,
    selectedCategory: Category?,
    categories: List<*>,
): (LazyItemScope, Int, Composer, Int) -> Unit = CategoryItemRows(CategoryItemContent(
    parentalControlState,
    onSelect as (Category) -> Unit,
    onLongPress as (Category) -> Unit,
    onEdit as (Category) -> Unit,
    onDelete as (Category) -> Unit,
    protectedCategoryId as MutableState<String>,
    selectedCategory,
    categories as List<Category>,
))

/** The rows of [content] as a plain item content function, as the list's content block calls it. */
@Suppress("UNCHECKED_CAST")
class CategoryItemRows(private val content: CategoryItemContent) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { content(itemScope, index) }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
