/*
 * A no-argument action whose behaviour is picked by the integer kind given at construction, so one
 * class can back many buttons. It can cancel an update download, open the document picker, skip or
 * end the current ad, or enter picture-in-picture. It can also open the app web page, relock or
 * clear parental controls, sync the device with the server, or close the activity. Any kind
 * outside 0 to 10 runs the plain device sync.
 */
package app.home

import android.app.PictureInPictureParams
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Rational
import com.selsatec.iptv.ui.MainActivity

class MainActivityAction(private val activity: MainActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.appUpdateManager.cancelDownload()
            }
            1 -> {
                // Kinds 1 and 8 both open the picker accepting any MIME type.
                activity.activityResultLauncher.launch(arrayOf("*/*"))
            }
            2 -> {
                activity.adSessionManager.skipOrCompleteCurrentAd()
            }
            3 -> {
                activity.adSessionManager.onVideoPlayerAdEnded()
            }
            4 -> {
                // Picture-in-picture params need API 26, so on older devices this kind does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build())
                }
            }
            5 -> {
                // If no app can open the page, the address is shown in a toast instead.
                try { activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://www.site.example/app/"))) } catch (_: Exception) { android.widget.Toast.makeText(activity, "https://www.site.example/app/", android.widget.Toast.LENGTH_SHORT).show() }
            }
            6 -> {
                activity.parentalControls.pinVerified = false; activity.parentalControls.publishState()
            }
            7 -> {
                // All four locked and hidden sets are emptied in one apply, then publishState
                // spreads the cleared state.
                activity.parentalControls.prefs.edit().putStringSet("locked_category_ids", emptySet()).putStringSet("hidden_category_ids", emptySet()).putStringSet("locked_channel_ids", emptySet()).putStringSet("hidden_channel_ids", emptySet()).apply(); activity.parentalControls.publishState()
            }
            8 -> {
                activity.activityResultLauncher.launch(arrayOf("*/*"))
            }
            9 -> {
                // The PIN revision defaults to 0 when never stored, and the username is empty when
                // no session exists.
                activity.adSessionManager.syncDeviceWithServer(currentPin = activity.parentalControls.pin, pinSource = activity.parentalControls.pinSource, clientPinRevision = activity.parentalControls.prefs.getInt("parental_pin_revision", 0), username = activity.sessionStore.currentSession()?.username.orEmpty()); android.widget.Toast.makeText(activity, "Checking administrator status...", android.widget.Toast.LENGTH_SHORT).show()
            }
            10 -> {
                activity.finish()
            }
            else -> {
                activity.adSessionManager.syncDeviceWithServer(); android.widget.Toast.makeText(activity, "Syncing App ID status...", android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }
}
