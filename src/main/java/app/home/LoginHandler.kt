/*
 * Serves as a (user, pass) callback: each call launches a LoginAction in the given scope and
 * returns at once.
 */
package app.home

import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginHandler(
    private val scope: CoroutineScope,
    private val activity: MainActivity
) : Function2<String, String, Unit> {
    override fun invoke(user: String, pass: String) {
        scope.launch {
            LoginAction(user, pass, activity)()
        }
    }
}
