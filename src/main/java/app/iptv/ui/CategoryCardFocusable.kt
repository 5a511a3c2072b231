/*
 * Draws one category entry as a full-width rounded surface and places a CategoryLabelRow inside
 * it. The constructor's isSelected goes in as the row's third argument, which CategoryLabelRow
 * takes as isLocked, while isSelectedNow goes in as the row's isSelected.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.Category

class CategoryCardFocusable(
    val isFocused: Boolean,
    val isSelected: Boolean,
    val category: Category,
) {

    @Composable
    operator fun invoke(isSelectedNow: Boolean) {
        val cardContent = @Composable {
            CategoryLabelRow(isFocused, isSelectedNow, isSelected, category).invoke()
        }
        // Focus wins over selection here. For example, when the card is both focused and selected
        // now, the fill is the accent color at 25% alpha.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            color = if (isFocused) UiComponents.colorAccent.copy(alpha = 0.25f) else if (isSelectedNow) UiComponents.colorPrimary else Color.Transparent,
        ) { cardContent.invoke() }
    }
}
