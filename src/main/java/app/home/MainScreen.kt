/*
 * Builds the activity's one Compose screen and the helpers around it. show installs MainScreen as
 * the content. MainScreen holds the app-wide state in remembered holders, starts the startup,
 * parental and session jobs, and picks which host to draw from layoutMode. The hosts and handlers
 * share the same loading, error and status holders, so a sync started from HOME and the automatic
 * refresh write the same fields. LoginAction.bind runs during the first composition, because
 * LoginAction reads the states bound to this activity and its getValue throws when none are bound.
 */
@file:JvmName("MainScreen")

package app.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.iptv.theme.SettingsColors
import app.iptv.ui.PairingScreenContent
import app.iptv.ui.LoginSubmitAction
import app.iptv.ui.VipAccessScreen
import app.iptv.ui.periodicRefresh
import app.qr.qrCodeFor
import com.selsatec.iptv.core.data.UpdateCheckResult
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.launch

/** Copies the TV's pairing code to the clipboard, for typing it on the phone. */
private fun MainActivity.copyPairingCode(code: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Pair Code", code))
    Toast.makeText(this, "Pair code copied", Toast.LENGTH_SHORT).show()
}

/** Sets MainScreen as the activity's content. */
fun show(activity: MainActivity) = activity.setContent { activity.MainScreen() }

/** Writes a loading flag held by MainScreen. */
fun setLoading(state: MutableState<Boolean>, loading: Boolean) {
    state.value = loading
}

/**
 * The app's screen state: the login screen while no session is saved, HOME once one is. On HOME, an empty or
 * stale catalogue is synced again (SessionRefreshJob).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainActivity.MainScreen() {
    // This scope belongs to MainScreen's composition, so login, pairing and sync coroutines
    // launched on it are cancelled when MainScreen leaves the composition.
    val scope = rememberCoroutineScope()
    // The saved-session check runs only at the first composition. After that, the screen changes
    // only through writes to layoutMode.
    val layoutMode = remember { mutableStateOf(if (sessionStore.loadSession() != null) LayoutMode.HOME else LayoutMode.LOGIN) }
    val isLoading = remember { mutableStateOf(false) }
    val errorText = remember { mutableStateOf<String?>(null) }
    // HomeHost shows this as its status text, cast to String, and only while isLoading is true.
    val syncStatus = remember { mutableStateOf<Any?>(null) }
    val refreshing = remember { mutableStateOf(false) }
    val syncBlocked = remember { mutableStateOf(false) }
    val usernameState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    // Remember starts ticked, so a login keeps its session unless the user unticks it.
    val rememberState = remember { mutableStateOf(true) }
    val adultLockState = remember { mutableStateOf(false) }
    // The infix and binds tighter than ==, so the mode-type mask is applied before the comparison,
    // and the result is computed once.
    val isTv = remember { resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION }
    // The code is whatever follows the last hyphen, so an id "abc-123-XYZ" gives "XYZ". An id with
    // no hyphen is used whole.
    val pairingCode = remember { adSessionManager.getUniqueAppId().substringAfterLast('-') }
    val player = rememberPlayerHost(layoutMode)
    // LoginHandler receives only the user and the password, so the remember choice is stored in
    // rememberState first. LoginAction later reads it from the bound states.
    val login: (String, String, Boolean) -> Unit = { user, pass, remember ->
        isLoading.value = true
        errorText.value = null
        rememberState.value = remember
        LoginHandler(scope, this@MainScreen)(user, pass)
    }
    // With no keys, this binds once for this composition. WeakHashMap holds the activity key
    // weakly.
    remember { LoginAction.bind(this, LoginAction.States(rememberState, isLoading, layoutMode, errorText)) }
    LaunchedEffect(Unit) { installMediaKeyHooks() }
    val deviceSyncState = adSessionManager.deviceSyncState.collectAsState()
    // The holder is seeded with the current value so the first frame has it. The collector below
    // keeps it current after that.
    val parentalState = remember { mutableStateOf(parentalControls.state.value) }
    val updateEnabled = remember { mutableStateOf(false) }
    val availableUpdate = remember { mutableStateOf<UpdateCheckResult.Available?>(null) }
    LaunchedEffect(Unit) { StartupSyncJob(this@MainScreen, updateEnabled, availableUpdate).run() }
    LaunchedEffect(Unit) { parentalControls.state.collect { parentalState.value = it } }
    // Each change of the device sync state cancels the running job and starts a new one.
    LaunchedEffect(deviceSyncState.value) { ParentalPinSyncJob(this@MainScreen, deviceSyncState, parentalState).run() }
    // Each change of layoutMode restarts this effect with a fresh kind-4 ActionHandler that uses
    // the shared holders.
    LaunchedEffect(layoutMode.value) {
        val sync = ActionHandler(this@MainScreen, scope, isLoading, errorText, syncStatus, 4)
        SessionRefreshJob(this@MainScreen, { sync(it) }, layoutMode, refreshing, syncBlocked).run()
    }
    Box(Modifier.fillMaxSize().background(SettingsColors.colorBackground), contentAlignment = Alignment.Center) {
        // A device blocked by the administrator sees only the blocked card.
        if (deviceSyncState.value.isBlockedByAdmin) {
            BlockedScreen(deviceSyncState, this@MainScreen)
            // Returning here skips the screen switch and every overlay below.
            return@Box
        }
        when (layoutMode.value) {
            LayoutMode.LOGIN -> if (isTv) {
                // A TV also offers pairing: the phone confirms the code, polled here every 4.5 s or on PAIR.
                val pair = ActionHandler(loadingState = isLoading, errorState = errorText, selectedState = layoutMode as MutableState<Any?>, scope = scope, activity = this@MainScreen)
                // pairingCode is remembered once, so polling starts once and stops when the LOGIN
                // branch leaves the composition.
                LaunchedEffect(pairingCode) { periodicRefresh(isTv, { pair(it) }, pairingCode) }
                // The QR image is remembered per code, so it is encoded once. The trailing ()
                // draws the built content.
                PairingScreenContent(
                    errorText.value, isLoading.value, login, { pair(pairingCode) }, false, false,
                    usernameState, passwordState, rememberState, {}, adultLockState,
                    { copyPairingCode(it) }, remember(pairingCode) { qrCodeFor(240, "https://pairing.example/pair?code=$pairingCode") }, pairingCode
                )()
            } else VipAccessScreen(
                errorText.value, isLoading.value, { _, _, _ -> LoginSubmitAction(login, usernameState, passwordState, rememberState, 0)() }, FreeModeAction(isLoading, errorText, layoutMode, scope, this@MainScreen) as () -> Unit, false, false,
                usernameState, passwordState, rememberState, {}, adultLockState
            )
            // Every host gets the same isLoading and errorText holders, so a value set on one
            // screen is still there on the next.
            LayoutMode.HOME -> HomeHost(layoutMode, isLoading, errorText, syncStatus, player)
            LayoutMode.SETTINGS -> SettingsHost(layoutMode, isLoading, errorText, availableUpdate)
            LayoutMode.PLAYER -> PlayerScreen(player)
            LayoutMode.MULTIVIEW -> MultiViewHost(player)
            LayoutMode.PLAYLIST -> PlaylistHost(layoutMode, isLoading, errorText, scope)
            else -> {}
        }
        // The playlist option appears only on the non-TV login screen.
        if (layoutMode.value == LayoutMode.LOGIN && !isTv) PlaylistOption(layoutMode)
        // Later children of a Box draw on top, so the ad, update and announcement hosts sit above
        // whichever screen is shown.
        AdsHost(layoutMode.value, remember { PlayerActionHandler(1, this@MainScreen) })
        UpdateDialogHost(availableUpdate)
        AnnouncementHost()
    }
}
