/*
 * Supplies fixed text labels for settings dialogs, one per kind, both as shared instances and as
 * composable content lambdas that call them.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents

class SettingsDialogAction(val kind: Int) {

    @Composable
    operator fun invoke() {
        // Each kind renders one fixed Text. Kinds 0 and 1 are small pale field labels, 2 is a bold
        // highlighted title, 3 is a sample URL hint and 4 is a centered white button label.
        when (kind) {
            0 -> {
                Text(text = "VIP Username (e.g. testvip1)", color = UiComponents.colorPale, fontSize = 12.sp)
            }
            1 -> {
                Text(text = "VIP Passcode", color = UiComponents.colorPale, fontSize = 12.sp)
            }
            2 -> {
                Text(text = "🔗 Load Custom M3U / Playlist URL", color = UiComponents.colorHighlight, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
            3 -> {
                Text(text = "https://.../playlist.m3u", color = UiComponents.colorPale, fontSize = 12.sp)
            }
            4 -> {
                // The Box pads and centers the label, and maxLines keeps it to one line.
                Box(modifier = Modifier.padding(horizontal = 10.dp), contentAlignment = Alignment.Center) { Text(text = "Reset PIN", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold, maxLines = 1) }
            }
            else -> {
                // Any kind outside 0 to 4 lands here, so LOG_DUMP's kind 5 draws the log flush
                // label.
                Text(text = "Dump & Flush Logs to Server Now", modifier = Modifier.padding(12.dp, 8.dp), color = UiComponents.colorHighlight, fontSize = 11.sp, fontWeight = FontWeight.ExtraBold)
            }
        }
    }

    /**
     * Each kind exists once as a shared instance, and the lambdas below invoke these rather than
     * creating new ones.
     */
    companion object {
        @JvmField
        val VIP_USERNAME_ENTRY = SettingsDialogAction(0)

        @JvmField
        val VIP_PASSCODE_ENTRY = SettingsDialogAction(1)

        @JvmField
        val PLAYLIST_LOAD = SettingsDialogAction(2)

        @JvmField
        val SAMPLE_PLAYLIST_URL = SettingsDialogAction(3)

        @JvmField
        val PIN_RESET = SettingsDialogAction(4)

        @JvmField
        val LOG_DUMP = SettingsDialogAction(5)

        // The same labels as content blocks, under the names ViewSettingKeys reads them by.
        @JvmField
        val vipLoginUserIdDialog: @Composable () -> Unit = { VIP_USERNAME_ENTRY() }

        /**
         * Each lambda only calls its matching instance, so changing a label means editing its when
         * branch, not these.
         */
        @JvmField
        val vipLoginPasswordDialog: @Composable () -> Unit = { VIP_PASSCODE_ENTRY() }

        @JvmField
        val playlistUrlInputDialog: @Composable () -> Unit = { PLAYLIST_LOAD() }

        @JvmField
        val sampleLinkDialog: @Composable () -> Unit = { SAMPLE_PLAYLIST_URL() }

        @JvmField
        val resetPinDialog: @Composable () -> Unit = { PIN_RESET() }

        @JvmField
        val logsDialog: @Composable () -> Unit = { LOG_DUMP() }
    }
}
