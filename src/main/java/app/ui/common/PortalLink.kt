package app.ui.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents

/** The About screen's portal card: the official website's address, in the accent colour while focused. */
val portalLinkContent: @Composable BoxScope.(Boolean) -> Unit = { focused ->
    Text(
        "🌐 www.site.example/app",
        Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
        color = if (focused) UiComponents.colorHighlight else UiComponents.colorPale,
        fontSize = 12.sp
    )
}
