package app.iptv.ui.actions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.Category

/**
 * The category list header's label (kind 3), drawn in a focusable button: the chosen category with ✕ (the header's
 * click goes back to all categories), or "All categories" while none is chosen. Focus highlights it, as on the rows.
 */
@Suppress("UNCHECKED_CAST")
class CategoryLabel(
    private val kind: Int,
    private val category: Category?,
) : (BoxScope, Boolean, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, focused: Boolean, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Text(
                text = category?.let { "📂 ${it.name}  ✕" } ?: "📂 All categories",
                color = if (focused) UiComponents.colorHighlight else UiComponents.colorMuted,
                fontSize = 13.sp,
                fontWeight = if (focused) FontWeight.Bold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
