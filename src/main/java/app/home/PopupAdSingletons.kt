package app.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents

/** Shared content of the popup ad (PopupAdContent). */
object PopupAdSingletons {
    /** The corner close button's "✕", highlighted while focused. */
    val closeButtonContent: @Composable BoxScope.(Boolean) -> Unit = { focused ->
        Text(
            "\u2715",
            Modifier.align(Alignment.Center),
            color = if (focused) UiComponents.colorHighlight else UiComponents.colorMuted,
            fontSize = 14.sp
        )
    }
}
