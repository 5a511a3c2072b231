/*
 * Draws the inner surface of a category card in one of two forms and delegates the text to
 * CategoryListContent through the matching constructor. Kind 0 fills the card and switches between
 * primary and outline colors on selected. Kind 1 is a bordered surface sized by its content, for
 * the load-more card, and switches between highlight and primary.
 */
package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel
import app.ui.settings.colorHighlight
import app.ui.settings.colorOutline
import app.ui.settings.colorPrimary

/**
 * The private primary constructor means kind is only ever 0 or 1, and shownCount is non-null
 * exactly when kind is 1. The !! in the kind 1 branch relies on this.
 */
class CategoryCardContent private constructor(
    val kind: Int,
    val items: kotlin.collections.List<Channel>,
    val category: Category?,
    val shownCount: MutableIntState?,
) {

    /**
     * Category form (kind 0). There is no shownCount, so this form never reads one.
     */
    constructor(category: Category?, items: kotlin.collections.List<Channel>) :
        this(0, items, category, null)

    /**
     * Load-more form (kind 1). It carries the shared count of items already shown.
     */
    constructor(items: kotlin.collections.List<Channel>, shownCount: MutableIntState) :
        this(1, items, null, shownCount)

    @Composable
    operator fun invoke(scope: BoxScope, selected: Boolean) {
        when (kind) {
        0 -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(10.dp),
                    color = if (selected) colorPrimary else colorOutline,
                    content = { CategoryListContent(category, items, selected)() },
                )
            }
            else -> {
                // Without fillMaxSize, this surface takes the size of its padded label rather than
                // filling the card.
                Surface(
                    shape = RoundedCornerShape(10.dp),
                    color = if (selected) colorHighlight else colorPrimary,
                    border = BorderStroke(1.dp, colorHighlight),
                    content = { CategoryListContent(items, selected, shownCount!!)() },
                )
            }
        }
    }
}
