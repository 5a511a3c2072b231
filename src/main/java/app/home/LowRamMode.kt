package app.home

import android.app.ActivityManager
import android.content.Context
import app.parental.SessionStore

/** The low-RAM mode's default: the system's own low-RAM flag, until the settings' LOW-RAM toggle overrides it. */
fun Context.isLowRamDevice(): Boolean = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice

/** Saves the LOW-RAM toggle (read by SessionStore.isLowRamModeOverride, and so by the player) and returns it. */
fun SessionStore.setLowRamModeOverride(enabled: Boolean): Boolean {
    prefs.edit().putBoolean("low_ram_mode_override", enabled).apply()
    return enabled
}
