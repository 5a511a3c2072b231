@file:JvmName("MainScreen")

package app.home

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.iptv.theme.SettingsColors
import app.iptv.ui.VipAccessScreen
import com.selsatec.iptv.ui.MainActivity

/** Sets MainScreen as the activity's content. */
fun show(activity: MainActivity) = activity.setContent { activity.MainScreen() }

/** Writes a loading flag held by MainScreen. */
fun setLoading(state: MutableState<Boolean>, loading: Boolean) {
    state.value = loading
}

/**
 * The app's screen state: the login screen while no session is saved, HOME once one is.
 */
@Composable
fun MainActivity.MainScreen() {
    val layoutMode = remember { mutableStateOf(if (sessionManager.loadSession() != null) LayoutMode.HOME else LayoutMode.LOGIN) }
    val isLoading = remember { mutableStateOf(false) }
    val errorText = remember { mutableStateOf<String?>(null) }
    val usernameState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    val rememberState = remember { mutableStateOf(true) }
    val adultLockState = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize().background(SettingsColors.colorBackground)) {
        when (layoutMode.value) {
            LayoutMode.LOGIN -> VipAccessScreen(
                errorText.value, isLoading.value, { _, _, _ -> }, {}, false, false,
                usernameState, passwordState, rememberState, {}, adultLockState
            )
            LayoutMode.HOME -> HomeHost(layoutMode)
            else -> {}
        }
    }
}
