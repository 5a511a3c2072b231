/*
 * Stores each new category list and keeps the selection pointing at one of its entries.
 */
package app.home

import androidx.compose.runtime.MutableState
import com.selsatec.iptv.core.domain.model.Category

class CategorySelector(
    private val categoriesState: MutableState<List<Category>>,
    private val selectedState: MutableState<Category?>
) {
    fun onCategories(categories: List<Category>) {
        categoriesState.value = categories
        // An empty list leaves the old selection untouched, even if that category no longer
        // exists.
        if (categories.isEmpty()) return
        val current = selectedState.value
        // Matching is by id: with selected id 5 and new ids [2, 3], category 2 becomes selected,
        // while a selected id 3 is kept.
        val keepCurrent = current != null && categories.any { it.id == current.id }
        if (!keepCurrent) {
            selectedState.value = categories.first()
        }
    }
}
