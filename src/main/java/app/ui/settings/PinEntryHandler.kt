/*
 * Handles each digit typed on a PIN pad, building up to four digits in pinState and clearing
 * errorState on every key. Without requireConfirm, the fourth digit calls onComplete and resets
 * the pin. With requireConfirm, the first four digits move into confirmState and the pad clears.
 * The second entry then either completes on a match or shows an error and restarts both entries.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState

    /** Appends a digit to the PIN being typed; on four digits it completes, or asks for and checks a confirmation. */
class PinEntryHandler(
    private val requireConfirm: Boolean,
    private val onComplete: Function1<String, Unit>,
    private val errorState: MutableState<String?>,
    private val pinState: MutableState<String>,
    private val confirmState: MutableState<String?>
) : Function1<String, Unit> {
    override fun invoke(digit: String) {
        errorState.value = null
        // Once four digits are held, further input is ignored. This is the case after a matched
        // confirmation, because that branch leaves pinState full.
        if (pinState.value.length < 4) {
            pinState.value = pinState.value + digit
            if (pinState.value.length == 4) {
                if (requireConfirm && confirmState.value == null) {
                    confirmState.value = pinState.value
                    pinState.value = ""
                } else if (requireConfirm && confirmState.value != null) {
                    // For example, after a first entry of 1234 is saved, typing 1234 calls
                    // onComplete("1234"), while typing 1235 takes the else branch.
                    if (pinState.value == confirmState.value) onComplete(pinState.value)
                    else {
                        errorState.value = "PINs did not match. Enter new 4-digit PIN again."
                        // Clearing confirmState sends the next four digits back through the
                        // first-entry branch, so the user must type both entries again.
                        confirmState.value = null
                        pinState.value = ""
                    }
                } else { onComplete(pinState.value); pinState.value = "" }
            }
        }
    }
}
