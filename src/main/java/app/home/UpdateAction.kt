/*
 * Two update actions. One opens the official site page for an available update; the other restarts
 * the APK download through the app update manager.
 */
package app.home

import android.content.Intent
import android.net.Uri
import com.selsatec.iptv.core.data.UpdateCheckResult
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.launch

class UpdateAction(
    private val update: UpdateCheckResult.Available,
    private val activity: MainActivity,
    ) : () -> Unit {

    override fun invoke() {
        try {
            // If no app handles the link, the exception is dropped and nothing happens.
            activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(update.officialSiteUrl)))
        } catch (_: Exception) {}
    }

    class UpdateDownloadAction(
        private val activity: MainActivity,
        private val update: UpdateCheckResult.Available,
        ) : () -> Unit {

        override fun invoke() {
            with(activity.appUpdateManager) {
                // Any running download is cancelled first, and the new job replaces the old one in
                // downloadJob.
                cancelDownload()
                val initialBytes = 15324261L
                downloadJob = scope.launch { downloadApk(activity, update.apkUrl, initialBytes) }
            }
        }
    }
}
