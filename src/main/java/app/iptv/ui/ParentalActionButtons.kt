/*
 * Supplies fixed button labels as composable RowScope lambdas. Three top-level functions render
 * the LOAD PLAYLIST, CANCEL and CLOSE text, and the object wraps them, plus inline ADD and MOVE
 * text, into fields that a button's content slot can take directly. Labels for filled buttons use
 * the background color in bold. The cancel label uses the muted color without bold.
 */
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

/**
 * Button bodies (RowScope content) the content tables (SettingKeys, PlayerSettingKeys, ViewSettingKeys) read.
 */
object ParentalActionButtons {
    @JvmField
    val closeButton: @Composable RowScope.() -> Unit = { CloseButtonLabel() }

    /**
     * This renders the same CLOSE label as closeButton, so editing CloseButtonLabel changes both
     * fields.
     */
    @JvmField
    val dismissButton: @Composable RowScope.() -> Unit = { CloseButtonLabel() }

    @JvmField
    val reloadButton: @Composable RowScope.() -> Unit = { LoadPlaylistButtonLabel() }

    @JvmField
    val cancelOutlinedButton: @Composable RowScope.() -> Unit = { CancelButtonLabel() }

    /**
     * This draws the same CANCEL label as cancelOutlinedButton; only the field name differs.
     */
    @JvmField
    val cancelButton: @Composable RowScope.() -> Unit = { CancelButtonLabel() }

    @JvmField
    val addButton: @Composable RowScope.() -> Unit = { Text(text = "ADD", color = UiComponents.colorBackground, fontWeight = FontWeight.Bold) }

    @JvmField
    val moveButton: @Composable RowScope.() -> Unit = { Text(text = "MOVE", color = UiComponents.colorBackground, fontWeight = FontWeight.Bold) }
}
