/*
 * Lays out the text inside category cards, using the same constructor-chosen kind scheme as
 * CategoryCardContent. Kind 0 shows the category name and its item count. When no category is
 * given, it falls back to the size of items for both the label and the count. Kind 1 computes how
 * many items remain from items.size and shownCount. Because it reads shownCount's state during
 * composition, the label recomposes whenever that count changes.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel
import app.ui.settings.LabelText
import app.ui.settings.colorBackground
import app.ui.settings.colorHighlight
import app.ui.settings.colorMuted

/** Kind 0: categories button row, [icon] [bold label] on the left, [item count] [chevron] on the right.
 *  Kind 1: "load more" label with the number of remaining items. */
class CategoryListContent private constructor(
    val kind: Int,
    val category: Category?,
    val items: kotlin.collections.List<Channel>,
    val selected: Boolean,
    val shownCount: MutableIntState?,
) {

    constructor(category: Category?, items: kotlin.collections.List<Channel>, selected: Boolean) :
        this(0, category, items, selected, null)

    constructor(items: kotlin.collections.List<Channel>, selected: Boolean, shownCount: MutableIntState) :
        this(1, null, items, selected, shownCount)

    @Composable
    operator fun invoke() {
        when (kind) {
        0 -> {
                // A null cat takes the "All Streams" path for both the label and the count.
                val cat = category
                Row(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 14.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the left group the width left over after the count and
                    // chevron. A long name is then ellipsized instead of pushing the right group
                    // out.
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "📁",
                            fontSize = 14.sp,
                        )
                        // For example, with no category and 120 items the label reads "All Streams
                        // (120 Available)". It is muted only when there is no category and the
                        // card is not selected; a named category is always highlighted.
                        Text(
                            text = cat?.name ?: "All Streams (${items.size} Available)",
                            color = if (cat == null && !selected) colorMuted else colorHighlight,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The category's own itemCount wins. Only with no category does the count
                        // come from items.size.
                        val count = cat?.itemCount ?: items.size
                        // A count of zero or less drops the label, but the chevron below is always
                        // drawn.
                        if (count > 0) LabelText("$count items", compact = true)

                        Text(
                            text = "▼",
                            color = colorHighlight,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
            else -> {
                Box(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // For example, 250 items with 100 shown gives 150 remaining. The value is used
                    // as computed.
                    val remaining = items.size - shownCount!!.intValue
                    // When selected, the text takes the background color, because
                    // CategoryCardContent's kind 1 surface turns highlight in that state.
                    // Otherwise the text is highlight on a primary surface.
                    Text(
                        text = "LOAD MORE ($remaining REMAINING) ▼",
                        color = if (selected) colorBackground else colorHighlight,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}
