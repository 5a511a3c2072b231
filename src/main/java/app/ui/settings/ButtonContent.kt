/*
 * Draws a button's label inside a RowScope, choosing its text and style by an integer kind that is
 * fixed in two shared companion instances.
 */
package app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Button content for user controls.
 */
class ButtonContent(private val kind: Int) {
    companion object {
        @JvmField
        val unlockButton = ButtonContent(0)
        @JvmField
        val closeButton = ButtonContent(1)
    }

    @Composable
    operator fun invoke(scope: RowScope) {
        // Only kind 0 gets the unlock label; every other value, not just 1, renders the close
        // label.
        when (kind) {
            0 -> Text("UNLOCK / UNHIDE ALL", color = UnlockTextColor, fontSize = 11.sp, fontWeight = FontWeight.Bold)
            else -> Text("CLOSE", color = CloseTextColor)
        }
    }
}
