package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.settings.UiComponents

/** Card body of a D-pad focusable card: a bordered surface whose color follows the focus state. */
internal class FocusableCardContent(private val index: Int) {
    /**
     * When focused the fill is colorOnSurface, otherwise colorSecondary. The border stays
     * colorOutline in both states, so focus shows only through the fill. The label is built from
     * index whatever the focus state.
     */
    @Composable
    fun BoxScope.renderCard(focused: Boolean) {
        val fillColor = if (focused) UiComponents.colorOnSurface else UiComponents.colorSecondary
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(8.dp),
            color = fillColor,
            border = BorderStroke(1.dp, UiComponents.colorOutline),
            content = FocusableCardLabel(index)
        )
    }
}
