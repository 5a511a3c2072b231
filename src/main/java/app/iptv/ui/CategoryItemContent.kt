/*
 * Draws one row of a category list: a wide button showing the category card and, unless the
 * category is special or "all", two 34 dp buttons beside it. For an open category the wide button
 * calls onSelect. For a protected one it first writes the id into the shared protectedCategoryId
 * state and then calls onLongPress. The small buttons hand the category to onEdit and onDelete
 * through CategoryCallbackAction. One instance holds the list and callbacks, and invoke is called
 * with each row's index.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.iptv.components.FocusableButton
import app.parental.ParentalControlState
import com.selsatec.iptv.core.domain.model.Category

class CategoryItemContent(
    val parentalControlState: ParentalControlState,
    val onSelect: (Category) -> Unit,
    val onLongPress: (Category) -> Unit,
    val onEdit: (Category) -> Unit,
    val onDelete: (Category) -> Unit,
    val protectedCategoryId: MutableState<String>,
    val selectedCategory: Category?,
    val categories: List<Category>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within categories; any other value throws IndexOutOfBoundsException.
        val category = categories[index]
        // Matching is by id, so a copy of the selected category still shows as selected; a null
        // selectedCategory leaves every row unselected.
        val selected = selectedCategory?.id == category.id
        // Either the category's own flag or the parental control state is enough to gate the row.
        val isProtected = category.isLocked || parentalControlState.isCategoryLocked(category)
        // Special and "all" categories get no extra action buttons
        val editable = !category.id.startsWith("_special_cat") && category.id != "all"
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the card all the width left after the two fixed 34 dp buttons and
            // the 6 dp spacing.
            FocusableButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    if (isProtected) {
                        // A protected category is never opened directly. Its id is stored first
                        // and onLongPress runs after, so that callback already finds the id in
                        // protectedCategoryId.
                        protectedCategoryId.value = category.id
                        onLongPress(category)
                    } else {
                        onSelect(category)
                    }
                },
                cornerRadius = 8.dp,
            ) {
                CategoryCardFocusable(selected, isProtected, category)(it)
            }
            if (editable) {
                FocusableButton(
                    modifier = Modifier.size(34.dp),
                    onClick = CategoryCallbackAction(onEdit, category, 0) as () -> Unit,
                    cornerRadius = 8.dp,
                ) {
                    LockToggleLabel(isProtected)
                }
                FocusableButton(
                    modifier = Modifier.size(34.dp),
                    onClick = CategoryCallbackAction(onDelete, category, 1) as () -> Unit,
                    cornerRadius = 8.dp,
                ) {
                    DeleteLabel()
                }
            }
        }
    }
}
