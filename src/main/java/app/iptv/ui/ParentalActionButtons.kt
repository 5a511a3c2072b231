package app.iptv.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.settings.UiComponents

/**
 * Label of a dialog's "LOAD PLAYLIST" button.
 */
@Composable
fun RowScope.LoadPlaylistButtonLabel() {
    // The RowScope receiver means these labels can only be called inside a Row scope, such as a
    // button's content.
    Text(
        text = "LOAD PLAYLIST",
        color = UiComponents.colorBackground,
        fontWeight = FontWeight.Bold
    )
}

/**
 * Label of a dialog's outlined "CANCEL" button.
 */
@Composable
fun RowScope.CancelButtonLabel() {
    // Unlike the other two labels, this one is muted and not bold.
    Text(
        text = "CANCEL",
        color = UiComponents.colorMuted
    )
}

/**
 * Label of a dialog's "CLOSE" button.
 */
@Composable
fun RowScope.CloseButtonLabel() {
    Text(
        text = "CLOSE",
        color = UiComponents.colorBackground,
        fontWeight = FontWeight.Bold
    )
}
