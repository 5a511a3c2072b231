/*
 * Turns a submitted PIN into the effect picked by the action string. The handler is itself a
 * (String) -> Unit, so a PIN entry view can call it directly with the entered digits. OPEN_MANAGE
 * and UNLOCK_SESSION check the PIN with validateOwnerPin, SET_NEW checks nothing, and the other
 * actions use validatePin. On success a branch runs its effect and clears errorMessage and
 * stepState; on failure it writes only an error text. SET_VERIFY_OLD is the one branch that sets
 * stepState to SET_NEW instead of null, which moves the flow on to entering the new PIN.
 */
package app.iptv.ui

import androidx.compose.runtime.MutableState

class PinActionHandler(
    private val action: String,
    private val validatePin: (String) -> Boolean,
    private val setNewPin: (String) -> Unit,
    private val validateOwnerPin: (String) -> Boolean,
    private val setAdultLock: (Boolean) -> Unit,
    private val setAdultHidden: (Boolean) -> Unit,
    private val onReset: () -> Unit,
    private val errorMessage: MutableState<String?>,
    private val stepState: MutableState<String?>,
    private val manageState: MutableState<Boolean>
) : (String) -> Unit {

    override fun invoke(pin: String) {
        // An action string that matches no branch does nothing, so all three states and every
        // callback are left untouched.
        when (action) {
            "SET_NEW" -> {
                // No validator is called here, so the received PIN is stored as given.
                setNewPin(pin)
                errorMessage.value = null
                stepState.value = null
            }
            "OPEN_MANAGE" -> {
                if (validateOwnerPin(pin)) {
                    errorMessage.value = null
                    stepState.value = null
                    // Only this branch sets manageState. A wrong PIN leaves manageState and
                    // stepState as they were.
                    manageState.value = true
                } else {
                    errorMessage.value = "Incorrect PIN."
                }
            }
            "UNLOCK_SESSION" -> {
                if (validateOwnerPin(pin)) {
                    errorMessage.value = null
                    stepState.value = null
                } else {
                    errorMessage.value = "Incorrect 4-digit PIN."
                }
            }
            "DISABLE_ADULT_LOCK" -> {
                if (validatePin(pin)) {
                    // The effect runs only on a valid PIN, before the states are cleared.
                    setAdultLock(false)
                    errorMessage.value = null
                    stepState.value = null
                } else {
                    errorMessage.value = "Incorrect PIN."
                }
            }
            "UNHIDE_ADULT" -> {
                if (validatePin(pin)) {
                    setAdultHidden(false)
                    errorMessage.value = null
                    stepState.value = null
                } else {
                    errorMessage.value = "Incorrect PIN."
                }
            }
            "RESET_CONFIRM" -> {
                if (validatePin(pin)) {
                    onReset()
                    errorMessage.value = null
                    stepState.value = null
                } else {
                    errorMessage.value = "Incorrect PIN."
                }
            }
            "SET_VERIFY_OLD" -> {
                if (validatePin(pin)) {
                    errorMessage.value = null
                    stepState.value = "SET_NEW"
                } else {
                    errorMessage.value = "Incorrect current PIN. Try again."
                }
            }
        }
    }
}
