/*
 * Copies the server's parental-PIN settings into the parental controls' SharedPreferences and
 * locks the controls when the PIN changes or the admin blocks it. run reads values from the device
 * sync State and collects every write in one editor. It applies that editor and then calls the
 * manager's refreshState. Separately, the player is stopped whenever the device itself is blocked
 * by the admin.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.parental.ParentalControlState
import com.selsatec.iptv.core.ads.DeviceSyncState
import com.selsatec.iptv.ui.MainActivity

class ParentalPinSyncJob(
    private val activity: MainActivity,
    private val deviceState: State<DeviceSyncState>,
    private val pinState: MutableState<ParentalControlState>,
) {
    suspend fun run() {
        // Skips the PIN work unless the server sent a four-character PIN or the block flag differs
        // from the local state. The device-block check below runs either way.
        if (deviceState.value.assignedPin.length == 4 ||
            deviceState.value.isPinBlocked != pinState.value.isPinBlockedByAdmin
        ) {
            val manager = activity.parentalControls
            val assignedPin = deviceState.value.assignedPin
            val pinRevision = deviceState.value.pinRevision
            val serverPinSource = deviceState.value.pinSource
            val serverDefaultPin = deviceState.value.defaultParentalPin
            val pinBlocked = deviceState.value.isPinBlocked
            // Server PINs are only taken over when they are exactly four digits
            val defaultPin = serverDefaultPin.trim().takeIf { it.isFourDigits() } ?: manager.defaultPin
            val serverPin = assignedPin.trim().takeIf { it.isFourDigits() }
            val prefs = manager.prefs
            val storedRevision = prefs.getInt("parental_pin_revision", 0)
            val currentPin = manager.pin
            val editor = prefs.edit()
                .putString("parental_default_pin", defaultPin)
                .putBoolean("parental_pin_blocked_by_admin", pinBlocked)
            if (pinBlocked) {
                manager.isUnlocked = false
            }
            // Takes the server PIN when its revision is newer, or when the revision is equal and
            // an admin set a different PIN. For example, stored 3 and server 4 adopts it. Stored 4
            // and server 4 with source "admin" and a different PIN adopts it too. The same case
            // with source "default" does not.
            if (serverPin != null && (pinRevision > storedRevision ||
                    pinRevision == storedRevision && serverPinSource == "admin" && serverPin != currentPin)
            ) {
                // customized is false only when the server PIN equals the default PIN and its
                // source is exactly "default".
                val customized = serverPin != defaultPin || serverPinSource != "default"
                editor.putString("parental_pin_4digit", serverPin)
                    .putBoolean("parental_pin_customized", customized)
                    .putString("parental_pin_source", if (serverPinSource.isBlank()) "admin" else serverPinSource)
                    .putInt("parental_pin_revision", pinRevision)
                // Locks only when the effective PIN really changes, so a revision bump with the
                // same PIN keeps the controls unlocked.
                if (serverPin != currentPin) {
                    manager.isUnlocked = false
                }
            } else if (pinRevision == 0 && storedRevision == 0 && manager.pinSource == "default" && defaultPin != currentPin) {
                // Nothing came from the server yet: follow the default PIN
                editor.putString("parental_pin_4digit", defaultPin)
                    .putBoolean("parental_pin_customized", false)
                    .putString("parental_pin_source", "default")
            }
            editor.apply()
            manager.refreshState()
        }
        if (deviceState.value.isBlockedByAdmin) {
            activity.playerManager?.stop()
        }
    }
}

/**
 * The string must be exactly four characters, each a digit: "1234" passes, while "123" and "12a4"
 * fail.
 */
private fun String.isFourDigits(): Boolean = length == 4 && all { it.isDigit() }
