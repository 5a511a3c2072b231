/*
 * Renders one lazy-list item for picking a category: a header row with a fixed title and, below
 * it, a full-width card that shows the current category. While selectedCategory is non-null, an
 * extra card in the header hands onCategoryClick to a ValueDispatcher built with code 4. The main
 * card runs a StateResetAction over categorySearch and categoriesShown with code 3. The main
 * card's body comes from CategoryCardContent in its category form, which receives the card's
 * selection flag.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel
import app.home.ValueDispatcher
import app.home.StateResetAction
import app.ui.settings.DPadFocusableCard
import app.ui.settings.colorHighlight
import app.ui.settings.colorPale

/** List item with the section title, an extra card while a category is selected, and the category card. */
class CategoriesSection(
    val selectedCategory: Category?,
    val onCategoryClick: (Category) -> Unit,
    val categorySearch: MutableState<String>,
    val categoriesShown: MutableState<Boolean>,
    val items: kotlin.collections.List<Channel>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The 16dp horizontal padding applies to both the header row and the card below it.
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "CATEGORIES & FOLDERS",
                    color = colorPale,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 1.sp,
                )
                // With no selected category, only the title is drawn, and SpaceBetween leaves it
                // at the start of the row.
                if (selectedCategory != null) {
                    // Keyed on onCategoryClick, so a new dispatcher is built only when a different
                    // callback instance arrives. The same callback across recompositions reuses
                    // the old dispatcher.
                    val onClick = remember(onCategoryClick) { ValueDispatcher(4, onCategoryClick) }
                    DPadFocusableCard(
                        onClick = onClick,
                        cornerRadius = 6,
                        content = clearCategoryContent,
                    )
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            // remember has no keys, so the action keeps the first categorySearch and categoriesShown
            // it saw, even if later calls pass other state objects.
            val onCardClick = remember { StateResetAction(categorySearch, categoriesShown, 3) }
            // The content lambda rebuilds CategoryCardContent on each composition from the current
            // selectedCategory and items. It passes along the card's BoxScope and the Boolean the
            // card supplies.
            DPadFocusableCard(
                modifier = Modifier.fillMaxWidth().height(46.dp),
                onClick = onCardClick,
                color = colorHighlight,
                cornerRadius = 10,
                content = { CategoryCardContent(selectedCategory, items)(this, it) },
            )
        }
    }
}
