package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.settings.UiComponents

/** Composables the compiled Compose code reaches under this holder's name. */
object Padding {
    /** A section title in the accent colour ([UiComponents.SectionHeader]) that runs [onClick] when clicked. */
    @JvmStatic
    @Composable
    fun SectionHeader(title: String, onClick: () -> Unit) = Box(Modifier.clickable(onClick = onClick)) {
        UiComponents.SectionHeader(title)
    }
}
