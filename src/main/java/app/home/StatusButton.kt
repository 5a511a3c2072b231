package app.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.iptv.ui.DPadCardContent
import app.render.FocusableContent
import app.ui.settings.UiComponents

/**
 * The account panel's buttons: UiComponents' FocusableButton filled with [normalColor], drawing a card body given
 * the button's focus: a [FocusableContent], a [DPadCardContent] or a content table's block.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FocusableButton(modifier: Modifier, onClick: () -> Any?, normalColor: Color = UiComponents.colorSurfaceVariant, cornerRadius: Dp, content: Any) =
    UiComponents.FocusableButton(modifier, onClick, containerColor = normalColor, cornerRadius = cornerRadius) { focused ->
        when (content) {
            is FocusableContent -> content(this, focused)
            is DPadCardContent -> content(this, focused)
            else -> (content as @Composable BoxScope.(Boolean) -> Unit)(focused)
        }
    }
