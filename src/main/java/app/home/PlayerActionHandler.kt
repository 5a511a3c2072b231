/*
 * Carries out one player-screen action, chosen by kind, for the single argument it receives. Most
 * kinds act on the activity's parental-controls manager: hiding a channel, toggling the adult
 * preferences, checking or unlocking with a PIN, or removing a lock or hide. Kinds 1–3 report ad
 * events to the ad session manager. The return value is whatever the branch's last call returns;
 * for example, kinds 4 and 7 return the results of matchesPin and unlockWithPin.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.selsatec.iptv.core.ads.BannerAdItem
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.ui.MainActivity

class PlayerActionHandler(
    private val kind: Int,
    private val activity: MainActivity,
) : (Any?) -> Any? {
    /**
     * Kind picks the action, and arg is cast to the type that kind expects. A mismatched argument
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            // Hides the channel under its id and name, then shows a toast saying it can be
            // restored in Settings.
            0 -> {
                val channel = arg as Channel
                val manager = activity.getParentalControls()
                manager.setChannelHidden(true, channel.id, channel.name)
                Toast.makeText(activity, "\uD83D\uDE48 Hidden channel: ${channel.name} (Restore in Settings)", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                val ad = arg as BannerAdItem
                // The click is recorded before the link opens, so it counts even when no activity
                // can open the URL.
                activity.getAdSessionManager().onAdClicked(ad.advertiserId, ad.manualAdId, adType = "banner")
                // A failure to start the viewer, such as ActivityNotFoundException, is ignored,
                // and no feedback is shown.
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ad.targetUrl)))
                } catch (_: Exception) {
                }
            }
            2 -> {
                val msg = arg as String
                activity.getAdSessionManager().onVideoPlayerAdFailed(msg)
            }
            3 -> {
                val sid = arg as String
                activity.getAdSessionManager().markAdContentRendered(sid)
            }
            4 -> {
                val pin = arg as String
                activity.getParentalControls().matchesPin(pin)
            }
            5 -> {
                val value = arg as Boolean
                val manager = activity.getParentalControls()
                // apply() writes the preference asynchronously; publishState() then reads the
                // current values from the manager.
                manager.prefs.edit().putBoolean("adult_locked_by_default", value).apply()
                // Turning the default adult lock on also ends the session's PIN verification;
                // turning it off leaves the verification as it was.
                if (value) manager.pinVerifiedForSession = false
                manager.publishState()
            }
            6 -> {
                val value = arg as Boolean
                val manager = activity.getParentalControls()
                manager.prefs.edit().putBoolean("hide_adult_completely", value).apply()
                manager.publishState()
            }
            7 -> {
                val pin = arg as String
                activity.getParentalControls().unlockWithPin(pin)
            }
            // Kinds 8–11 remove a lock or hide, passing the id as both the id and the name
            // argument.
            8 -> {
                val id = arg as String
                activity.getParentalControls().setCategoryLocked(false, id, id)
            }
            9 -> {
                val id = arg as String
                activity.getParentalControls().setCategoryHidden(false, id, id)
            }
            10 -> {
                val id = arg as String
                activity.getParentalControls().setChannelLocked(false, id, id)
            }
            else -> {
                val id = arg as String
                activity.getParentalControls().setChannelHidden(false, id, id)
            }
        }
}
