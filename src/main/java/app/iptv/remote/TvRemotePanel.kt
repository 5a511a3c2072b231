package app.iptv.remote

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.settings.RemoteScreen
import app.ui.settings.UiComponents

/**
 * The player's virtual remote (TV): ▲/▼ change the channel, ◀/▶ the volume, OK shows the controls,
 * ☰ hides them, ↩ goes back and ✕ closes the panel.
 */
@Composable
fun TvRemotePanel(
    modifier: Modifier,
    onChannelUp: () -> Unit,
    onChannelDown: () -> Unit,
    onVolumeUp: () -> Unit,
    onVolumeDown: () -> Unit,
    onOk: () -> Unit,
    onBack: () -> Unit,
    onMenu: () -> Unit,
    onClose: () -> Unit
) {
    Surface(
        modifier = modifier.width(220.dp),
        shape = RoundedCornerShape(16.dp),
        color = UiComponents.colorSurface.copy(alpha = 0.96f),
        border = BorderStroke(1.dp, UiComponents.colorAccent)
    ) {
        RemoteScreen(onChannelUp, onChannelDown, onClose, onVolumeDown, onOk, onVolumeUp, onMenu, onBack)
    }
}
