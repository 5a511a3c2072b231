package app.home

import androidx.compose.runtime.MutableState
import com.selsatec.iptv.ui.MainActivity
import java.util.WeakHashMap

/**
 * The VIP login LoginHandler runs: LoginCoroutine with the login screen's states (remember, loading, screen, error),
 * which MainScreen binds to its activity, since LoginHandler passes only the user and the passcode.
 */
class LoginAction(private val user: String, private val pass: String, private val activity: MainActivity) {
    suspend operator fun invoke() {
        val states = bound.getValue(activity)
        LoginCoroutine(user, pass, activity, states.remember.value, states.loading, states.screen, states.error).login()
    }

    class States(
        val remember: MutableState<Boolean>,
        val loading: MutableState<Boolean>,
        val screen: MutableState<LayoutMode>,
        val error: MutableState<String?>,
    )

    companion object {
        private val bound = WeakHashMap<MainActivity, States>()

        fun bind(activity: MainActivity, states: States) {
            bound[activity] = states
        }
    }
}
