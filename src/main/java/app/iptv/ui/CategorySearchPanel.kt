package app.iptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.parental.ParentalControlState
import com.selsatec.iptv.core.domain.model.Category

/**
 * A search field sits above a height-capped, scrolling list of category rows.
 */
class CategorySearchPanel(
    val onSelect: (Category) -> Unit,
    val selectedCategory: Category?,
    val categories: List<Category>,
    val parentalControlState: ParentalControlState,
    val onProtectedCategory: (Category) -> Unit,
    val onEdit: (Category) -> Unit,
    val onDelete: (Category) -> Unit,
    val searchText: MutableState<String>,
    val protectedCategoryId: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        // The list shows the categories whose name holds the search text, in any case.
        val shown = categories.filter { it.name.contains(searchText.value, ignoreCase = true) }
        Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
            // Every keystroke writes straight into searchText, which is the field's only
            // state.
            OutlinedTextField(
                value = searchText.value,
                onValueChange = { searchText.value = it },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                textStyle = TextStyle(color = TextPrimary, fontSize = 13.sp),
                placeholder = { SearchPlaceholder() },
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = TextPrimary,
                    unfocusedTextColor = TextPrimary,
                    focusedContainerColor = SurfaceColor,
                    unfocusedContainerColor = SurfaceColor,
                    focusedBorderColor = AccentColor,
                    unfocusedBorderColor = BorderColor,
                ),
            )
            Spacer(Modifier.height(10.dp))
            // The list is capped at 380dp and scrolls inside that height. A short list shrinks to
            // fit its rows.
            LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 380.dp)) {
                // Arguments are positional. onProtectedCategory fills the onLongPress slot, and a tap on a
                // protected category writes its id into protectedCategoryId, not the search text. A new
                // CategoryItemContent is built per pass of the list content and serves all its rows.
                // CategoryListBuilder adds the header (all categories) above the rows.
                CategoryListBuilder(
                    parentalControlState,
                    onProtectedCategory,
                    onSelect,
                    onEdit,
                    onDelete,
                    protectedCategoryId,
                    selectedCategory,
                    shown,
                )(this)
            }
        }
    }
}
