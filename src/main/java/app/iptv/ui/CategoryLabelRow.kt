/*
 * Renders a single-line category label with a prefix marker, plus an item count on the right when
 * there are items. The label's text, color and weight are each worked out from the three flags.
 * Focus or selection takes the highlight color ahead of the locked color.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.Category

class CategoryLabelRow(
    val isFocused: Boolean,
    val isSelected: Boolean,
    val isLocked: Boolean,
    val category: Category,
) {

    @Composable
    operator fun invoke() {
        val cat = category
        val labelText = buildString {
            // The lock prefix takes precedence, so an adult category that is locked shows only the
            // lock.
            if (isLocked) append("🔒 ")
            else if (category.isAdult) append("🔞 ")
            append(category.name)
        }
        // For example, a locked row that is neither focused nor selected gets the fixed color
        // literal, and a plain row gets colorMuted.
        val textColor = if (isFocused || isSelected) {
            UiComponents.colorHighlight
        } else if (isLocked) {
            Color(0xFFFBBF24)
        } else {
            UiComponents.colorMuted
        }
        // Selection alone keeps normal weight. Only focus or lock makes the label bold.
        val fontWeight = if (isFocused || isLocked) FontWeight.Bold else FontWeight.Normal
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the label take the remaining width so the count stays at the row's
            // end. Long names are cut to one line with an ellipsis.
            Text(
                text = labelText,
                modifier = Modifier.weight(1f),
                color = textColor,
                fontSize = 13.sp,
                fontWeight = fontWeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A count of zero or below hides the number entirely.
            if (cat.itemCount > 0) {
                val countColor = if (isFocused || isSelected) UiComponents.colorHighlight else UiComponents.colorPale
                Text(text = "${cat.itemCount}", color = countColor, fontSize = 11.sp)
            }
        }
    }
}
