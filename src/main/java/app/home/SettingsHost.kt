package app.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import app.helpers.SettingsScreen
import app.iptv.ui.DnsChoiceAction
import app.ui.settings.UpdateDialog
import com.selsatec.iptv.core.data.UpdateCheckResult
import com.selsatec.iptv.core.logging.CrashTelemetryLogger
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * SETTINGS' handlers: BACK to HOME; the M3U URL (ActionHandler kind 2) and the local M3U file (MainActivityAction
 * kind 8, the picked file reaching the ActionHandler that kind 3 installs while this screen is shown), whose
 * successes open HOME; "Check for Updates" (UpdateCheckHandler: an available update into MainScreen's
 * availableUpdate, else a toast); the log dump (LogFlushAction 0); the DNS choice (DnsChoiceAction into
 * dnsProvider); the official website (MainActivityAction kind 5); log out and "UPGRADE TO VIP" (StreamShareAction
 * 1, back to LOGIN); EXIT (StreamShareAction 2); the LOW-RAM hardware toggle (low_ram_mode_override, read by the
 * player); CLEAR LOGS (CrashTelemetryLogger's purge of local logs older than 3 days); the parental panel and PIN
 * buttons (ParentalSection, ParentalUi's changePin / resetPin); SettingsContent's LOCKED ITEMS opens the panel's locked
 * & hidden items (PinPadAction 5). SettingsContent's UNLOCK does nothing yet (the panel has its own).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainActivity.SettingsHost(
    layoutMode: MutableState<LayoutMode>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    availableUpdate: MutableState<UpdateCheckResult.Available?>,
) {
    val scope = rememberCoroutineScope()
    val screen = layoutMode as MutableState<Any?>
    val dns = remember { mutableStateOf(dnsProvider.provider) }
    val parental = parentalControls.state.collectAsState()
    val syncState = adSessionManager.deviceSyncState.collectAsState()
    val session = remember { sessionStore.currentSession() }
    val lowRam = remember { mutableStateOf(sessionStore.isLowRamModeOverride(isLowRamDevice())) }
    val playlistUrl = remember { ActionHandler(this, scope, loading, error, screen, 2) }
    DisposableEffect(Unit) { ActionHandler(this@SettingsHost, scope, loading, error, screen, 3)(null) as ActivityResetDisposable }
    val parentalUi = rememberParental()
    val logout = { StreamShareAction(1, layoutMode, this).invoke(); Unit }
    SettingsScreen(
        if ("cloudflare" in dns.value) "cloudflare" else if ("google" in dns.value) "google" else "system",
        lowRam.value, "Account: " + session?.username.orEmpty(), session?.isVip == true,
        { DnsChoiceAction(it == "system", { url: Any? -> dnsProvider.provider = url as String; dns.value = url }, if (it == "google") 2 else 0)() },
        { parentalUi.changePin() },
        {
            // On the main thread: the handler may show a toast.
            scope.launch(Dispatchers.Main) {
                val handler = UpdateCheckHandler(this@SettingsHost, availableUpdate, null) as suspend (UpdateCheckResult) -> Unit
                appUpdateManager.updateFlow().collect { handler(it) }
            }
        },
        { LogFlushAction(0)() },
        {
            if (loading.value) Text("Loading playlist…", color = Color.White)
            error.value?.let { Text(it, color = Color(0xFFEF4444)) }
            ParentalSection(parentalUi)
            ReferralSection()
        },
        { CrashTelemetryLogger.purgeExpiredLocalLogs() }, parental.value, { parentalUi.resetPin() }, { lowRam.value = sessionStore.setLowRamModeOverride(it) }, MainActivityAction(this, 5), { playlistUrl(it) },
        {}, {}, { layoutMode.value = LayoutMode.HOME }, {}, {}, {}, {},
        MainActivityAction(this, 8), logout, { StreamShareAction(2, loading, this).invoke(); Unit },
        syncState.value, logout, false, false, { parentalUi.changePin() },
        { PinPadAction(5, parentalUi.state.value, parentalUi.target, parentalUi.mode, parentalUi.manage)() }
    )
    ParentalDialogs(parentalUi)
}

/**
 * The update dialog while MainScreen holds an available update (from the start's check or "Check for Updates"):
 * Download (UpdateDownloadAction), Cancel (MainActivityAction kind 0), "Remind me later" (UpdateDialog offers it and
 * back only while not downloading, and never for a forced update) and the official site (UpdateAction).
 */
@Composable
fun MainActivity.UpdateDialogHost(availableUpdate: MutableState<UpdateCheckResult.Available?>) {
    val update = availableUpdate.value ?: return
    val download = appUpdateManager.stateFlow.collectAsState()
    UpdateDialog(
        update, download.value, UpdateAction.UpdateDownloadAction(this, update), MainActivityAction(this, 0),
        { availableUpdate.value = null }, UpdateAction(update, this)
    )
}
