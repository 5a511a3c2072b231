/*
 * Lays out the settings page in one scrolling column and keeps its short-lived UI state in
 * remembered holders: whether the URL field is open and its text, the PIN text, the PIN dialog and
 * unlock flags, the about flag and the log text. Those holders are handed to helper objects
 * (UrlInputAction, PlayerOverlayContent, SyncResetAction, SettingsContent), which read and write
 * them, so this function mostly branches on their values. After the column, two checks run on
 * every recomposition: both PIN flags set triggers the locked-items hand-off, and the about flag
 * shows AboutScreen in an AlertDialog.
 */
@file:JvmMultifileClass
@file:JvmName("AppHelpers")

package app.helpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.iptv.components.FocusableButton
import app.iptv.ui.SettingsContent
import app.iptv.ui.ViewSettingKeys
import app.iptv.ui.ParentalActionButtons
import app.iptv.ui.composeBlock
import app.iptv.ui.SyncResetAction
import app.iptv.ui.UrlInputAction
import app.iptv.ui.PlayerOverlayContent
import app.render.CompiledContent
import app.parental.ParentalControlState
import app.ui.settings.AboutScreen
import app.ui.settings.UiComponents
import app.ui.settings.UpdateDialogLambdas
import com.selsatec.iptv.core.ads.DeviceSyncState
import components.AccentColor
import components.SettingsButton

/**
 * The SETTINGS screen: BACK, the playlist sources (M3U URL field, local M3U file), the update check, the log dump,
 * the account's log out, then the settings tab (SettingsContent: VIP status, DNS, PIN, logs, build, about, exit).
 * dialogs is drawn under the header (the host's loading and error lines). DETAILS and DEVELOPER open AboutScreen,
 * whose portal card runs onWebsite. The M3U button opens the URL field, which passes only http/https URLs to
 * onPlaylistUrl (PlayerOverlayContent 1: UrlInputAction's check).
 * The order and types of the arguments are those of its restart lambda, SettingsScreenContent; the
 * unused* arguments are not drawn. LOCKED ITEMS runs onLockedItems.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SettingsScreen(
    dnsProvider: String,
    telemetryEnabled: Boolean,
    accountId: String,
    adFree: Boolean,
    onDnsProviderSelected: (String) -> Unit,
    onPinSetClick: (String) -> Unit,
    onCheckForUpdates: () -> Unit,
    onFlushLogs: () -> Unit,
    dialogs: @Composable () -> Unit,
    onClearLogs: () -> Unit,
    parentalControl: ParentalControlState,
    onPinClearClick: (String) -> Unit,
    onTelemetryToggled: (Boolean) -> Unit,
    onWebsite: () -> Unit,
    onPlaylistUrl: (String) -> Unit,
    unused1: (Any?) -> Unit,
    unused2: (Any?) -> Unit,
    onBack: () -> Unit,
    unused3: (Any?) -> Unit,
    unused4: (Any?) -> Unit,
    unused5: (Any?) -> Unit,
    unused6: (Any?) -> Unit,
    onLocalPlaylist: () -> Unit,
    onLogout: () -> Unit,
    onExit: () -> Unit,
    deviceState: DeviceSyncState,
    onVipClick: () -> Unit,
    isSubscribed: Boolean,
    isParentalLocked: Boolean,
    onPinChange: () -> Unit,
    onLockedItems: (Any?) -> Unit
) {
    // Log text shared by the log button's SyncResetAction and by SettingsContent; it starts empty
    // and lives as long as the screen stays in composition.
    val telemetryLog = remember { mutableStateOf("") }
    // Typed Any? so the helper objects can write it; the field is shown only when it equals true,
    // so false, null or any other value hides it.
    val urlDialogOpen = remember { mutableStateOf<Any?>(false) }
    // Must hold a String, because the text field reads it with a cast.
    val url = remember { mutableStateOf<Any?>("") }
    // Set by both the DETAILS and the DEVELOPER callbacks; only the dialog's CLOSE button or its
    // dismissal clears it.
    val aboutOpen = remember { mutableStateOf(false) }
    val pinInput = remember { mutableStateOf("") }
    // Given to SettingsContent in two argument positions, so both see and change the same flag.
    val pinDialog = remember { mutableStateOf(false) }
    // Set together with pinDialog, it marks the PIN dialog as opened for LOCKED ITEMS; the check
    // after the column consumes both.
    val unlock = remember { mutableStateOf(false) }
    // Built anew on every recomposition, not remembered; the M3U button and CANCEL both call it,
    // so one click opens the field and the next closes it.
    val toggleUrlDialog = UrlInputAction({ _: Any? -> }, urlDialogOpen, url, 1)
    // verticalScroll comes before padding, so the padding scrolls with the content instead of
    // framing the viewport.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("⚙️ SETTINGS", Modifier.weight(1f), color = AccentColor, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            FocusableButton(onClick = onBack, cornerRadius = 8.dp) { UpdateDialogLambdas.backButton() }
        }
        dialogs()
        Spacer(Modifier.height(12.dp))
        Column(Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            SettingsButton(Modifier.fillMaxWidth(), { toggleUrlDialog() }, cornerRadius = 10.dp) { composeBlock(ViewSettingKeys.viewTwentyFirst) }
            // Compared with true rather than read as a Boolean because the holder is typed Any?.
            if (urlDialogOpen.value == true) {
                Text("Paste any HTTP/HTTPS .m3u or .m3u8 playlist URL below:", color = UiComponents.colorPale, fontSize = 12.sp)
                OutlinedTextField(url.value as String, { url.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                    placeholder = { composeBlock(ViewSettingKeys.viewTwentySecond) })
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Gets onPlaylistUrl with the url and urlDialogOpen holders, so it can read
                    // the typed text and close the field itself.
                    CompiledContent(PlayerOverlayContent(onPlaylistUrl, url, urlDialogOpen, 1))
                    SettingsButton(onClick = { toggleUrlDialog() }) { Row { ParentalActionButtons.cancelOutlinedButton(this) } }
                }
            }
            SettingsButton(Modifier.fillMaxWidth(), onLocalPlaylist, cornerRadius = 10.dp) { Text("📂 Local M3U File") }
            SettingsButton(Modifier.fillMaxWidth(), onCheckForUpdates, cornerRadius = 10.dp) { Text("Check for Updates") }
            // A fresh SyncResetAction is built and invoked on each click with onFlushLogs and the
            // shared log holder.
            SettingsButton(Modifier.fillMaxWidth(), { SyncResetAction(onFlushLogs, telemetryLog, 1)() }, cornerRadius = 10.dp) { composeBlock(ViewSettingKeys.viewSixth) }
            SettingsButton(Modifier.fillMaxWidth(), onLogout, cornerRadius = 10.dp) { composeBlock(ViewSettingKeys.viewTenth) }
        }
        // The built object is invoked at once to draw the tab. The remember calls in its arguments
        // copy isSubscribed, adFree, dnsProvider and isParentalLocked only on first composition,
        // so later changes to those parameters do not reset the holders.
        SettingsContent(
            dnsProvider, onDnsProviderSelected, parentalControl, onPinSetClick, onPinClearClick, onTelemetryToggled,
            telemetryEnabled, onClearLogs, onExit, adFree, deviceState, accountId, onVipClick, isSubscribed,
            isParentalLocked, remember { mutableStateOf(isSubscribed) }, pinDialog, remember { mutableStateOf(adFree) }, {},
            remember { mutableStateOf(dnsProvider) }, remember { mutableStateOf(isParentalLocked) }, pinInput, pinDialog,
            onPinChange, unlock, telemetryLog, { aboutOpen.value = true }, { aboutOpen.value = true }
        )()
    }
    // LOCKED ITEMS opens SettingsContent's PIN dialog with unlock set: the host's locked items take it.
    if (pinDialog.value && unlock.value) SideEffect { pinDialog.value = false; unlock.value = false; onLockedItems(null) }
    // Drawn outside the scrolling column, so scrolling does not move it.
    if (aboutOpen.value) {
        AlertDialog(
            onDismissRequest = { aboutOpen.value = false },
            confirmButton = { SettingsButton(onClick = { aboutOpen.value = false }) { Text("CLOSE") } },
            text = { AboutScreen(onWebsite) },
            containerColor = UiComponents.colorBackground
        )
    }
}
