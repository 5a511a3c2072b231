package app.home

import android.view.KeyEvent
import android.view.Window
import com.selsatec.iptv.ui.MainActivity

/**
 * Hands the remote's media keys to the activity's hooks (onMediaPreviousKey, onMediaNextKey, onSpecialKey), which the
 * screen showing set and ActivityResetDisposable clears: previous / next track or channel, and the info key. A key
 * whose hook is unset goes on as usual.
 */
fun MainActivity.installMediaKeyHooks() {
    val original = window.callback
    if (original is MediaKeyCallback) return
    window.callback = MediaKeyCallback(this, original)
}

private class MediaKeyCallback(private val activity: MainActivity, private val original: Window.Callback) : Window.Callback by original {
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val hook = when (event.keyCode) {
            KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_CHANNEL_DOWN -> activity.onMediaPreviousKey
            KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_CHANNEL_UP -> activity.onMediaNextKey
            KeyEvent.KEYCODE_INFO -> activity.onSpecialKey
            else -> null
        } ?: return original.dispatchKeyEvent(event)
        if (event.action == KeyEvent.ACTION_DOWN) hook.invoke()
        return true
    }
}
