/*
 * A single invokable object runs one of seven parental-control UI actions, chosen by kind. The
 * meaning and type of the four untyped arguments change with kind, and each branch casts only the
 * ones it uses; a wrong type throws ClassCastException at that cast. Branches change Compose
 * states passed in by the caller, call supplied callbacks, or call the activity's
 * parental-controls manager. The result is the value of the branch's last expression.
 */
package app.home

import android.widget.Toast
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.ui.MainActivity
import androidx.compose.runtime.MutableState
import app.parental.ParentalControlState

class PinPadAction(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            // Kind 0 re-locks: it clears the session's PIN verification, publishes the state,
            // fixes the selected category if needed, and shows a toast.
            0 -> {
                val activity = arg1 as MainActivity
                val manager = activity.getParentalControls()
                // The flag is cleared before publishState() so that the published state already
                // shows the session as locked.
                manager.pinVerifiedForSession = false
                manager.publishState()
                val selectedCategory = arg4 as MutableState<Category?>
                val category = selectedCategory.value
                // A category that is locked or adult stays selected only while the session is
                // unlocked. Otherwise the selection moves to the first category that is neither,
                // or to none (all categories) when there is no such category.
                if (category != null &&
                    ((arg2 as MutableState<ParentalControlState>).value.isCategoryLocked(category) || category.isAdult)
                ) {
                    // Example: categories [Adult, News, Sports] with News locked → the selection
                    // becomes Sports. If every category is adult or locked, it becomes null.
                    val categories = (arg3 as MutableState<List<Category>>).value
                    selectedCategory.value = categories.firstOrNull {
                        !(arg2 as MutableState<ParentalControlState>).value.isCategoryLocked(it) && !it.isAdult
                    }
                }
                Toast.makeText(activity, "\uD83D\uDD12 18+ & Protected Content Re-Locked", Toast.LENGTH_SHORT).show()
            }
            // Kind 1: a locked channel goes through a PIN prompt with a title and hint; an
            // unlocked channel goes straight to onUnlocked.
            1 -> {
                val parentalControl = (arg4 as MutableState<ParentalControlState>).value
                val channel = arg1 as Channel
                val requestPrompt = arg2 as (String, String, (String) -> Unit) -> Unit
                val onUnlocked = arg3 as (Channel) -> Unit
                if (parentalControl.isChannelLocked(channel)) {
                    // The prompt callback ignores its String argument and calls onUnlocked with
                    // the same channel.
                    requestPrompt("Unlock ${channel.name}", "Enter 4-digit PIN") { onUnlocked(channel) }
                } else {
                    onUnlocked(channel)
                }
            }
            // Kind 2 handles one keypad key: "CLR" empties both the input and the error; the erase
            // key removes one character; any other key goes to onKey unchanged.
            2 -> {
                val value = arg1 as String
                val clear = value == "CLR"
                val pinInput = arg4 as MutableState<String>
                val pinError = arg2 as MutableState<Any?>
                when {
                    clear -> {
                        pinInput.value = ""
                        pinError.value = null
                    }
                    value == "\u232b" -> {
                        // Erasing on an empty input does nothing, so dropLast is never applied to
                        // an empty string.
                        if (pinInput.value.isNotEmpty()) {
                            pinInput.value = pinInput.value.dropLast(1)
                        }
                    }
                    else -> {
                        val onKey = arg3 as (String) -> Unit
                        onKey(value)
                    }
                }
                // Ends the branch with Unit so it returns Unit rather than the result of the inner
                // when.
                Unit
            }
            // Kind 3: a locked channel goes to onTryPlay; any other channel goes to onToggleLock.
            3 -> {
                val parentalControl = arg1 as ParentalControlState
                val onToggleLock = arg3 as (Channel) -> Unit
                val channel = arg4 as Channel
                val onTryPlay = arg2 as (Channel) -> Unit
                if (parentalControl.isChannelLocked(channel)) {
                    onTryPlay(channel)
                } else {
                    onToggleLock(channel)
                }
            }
            // Kind 4: if the PIN is blocked by the admin or the session is already unlocked,
            // onSuccess runs at once. Otherwise the pending target is reset and the PIN dialog
            // opens in "UNLOCK_SESSION" mode.
            4 -> {
                val parentalControl = arg1 as ParentalControlState
                val onSuccess = arg3 as () -> Unit
                if (parentalControl.isPinBlockedByAdmin) {
                    onSuccess()
                } else if (parentalControl.isSessionUnlocked) {
                    onSuccess()
                } else {
                    val pinTargetAction = arg4 as MutableState<Any?>
                    val showPinDialog = arg2 as MutableState<Any?>
                    pinTargetAction.value = null
                    showPinDialog.value = "UNLOCK_SESSION"
                }
            }
            // Kind 5 puts its arguments in a different order from kind 4: arg2 is the pending
            // target, arg3 is the PIN dialog state and arg4 is the manage dialog flag.
            5 -> {
                val parentalControl = arg1 as ParentalControlState
                if (parentalControl.isSessionUnlocked) {
                    val showManageDialog = arg4 as MutableState<Boolean?>
                    showManageDialog.value = true
                } else {
                    val pinTargetAction = arg2 as MutableState<Any?>
                    val showPinDialog = arg3 as MutableState<Any?>
                    pinTargetAction.value = null
                    showPinDialog.value = "OPEN_MANAGE"
                }
            }
            else -> {
                // Any other kind, including negative values, saves a PIN change, and only when
                // both fields are non-blank. The dialog closes before onSave runs, and both values
                // are trimmed: " 1234 " and "1234" become onSave("1234", "1234").
                val onSave = arg1 as (String, String) -> Unit
                val pinInput = arg4 as MutableState<String>
                if (!pinInput.value.isBlank()) {
                    val confirmInput = arg2 as MutableState<String>
                    if (!confirmInput.value.isBlank()) {
                        val showChangePinDialog = arg3 as MutableState<Boolean>
                        showChangePinDialog.value = false
                        onSave(pinInput.value.trim(), confirmInput.value.trim())
                    }
                }
                Unit
            }
        }
}
