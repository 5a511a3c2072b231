/*
 * Holds the shared state for checking for and downloading updates: a progress flow, an IO
 * coroutine scope, the current download job and wake lock, and the update notification channel.
 * UpdateDownloadJob writes progressState and the wake lock, and collectors read the same values
 * through stateFlow. cancelDownload() cancels downloadJob, releases the lock, resets the state to
 * Idle and removes the notification. fetchJson() performs a GET and returns a parsed JSON object
 * or null, using a client that is created lazily on first use.
 */
package com.selsatec.iptv.core.data

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import app.parental.HttpClientInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class UpdateManager(
    val context: Context,
    val okHttpClient: OkHttpClient
) {
    /**
     * This client is created only when fetchJson first reads it.
     */
    private val httpClientProvider = lazy(HttpClientInitializer(0, this))

    /**
     * The mutable flow is public so that UpdateDownloadJob can write to it, and stateFlow exposes
     * the same values read-only.
     */
    val progressState = MutableStateFlow<DownloadProgressState>(DownloadProgressState.Idle)
    val stateFlow: StateFlow<DownloadProgressState> = progressState.asStateFlow()
    /**
     * The SupervisorJob keeps one failing child from cancelling the scope and its other children.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * cancelDownload() can cancel only a download whose Job was stored here.
     */
    var downloadJob: Job? = null
    var wakeLock: PowerManager.WakeLock? = null

    init {
        // Notification channels exist only from API 26, so the channel is created before any
        // notification is posted on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "eva_iptv_updates",
                "App Updates",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Notifications regarding version core.update downloads and compilation"
                setSound(null, null)
                enableVibration(false)
            }
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            manager?.createNotificationChannel(channel)
        }
    }

    /**
     * Each collector starts its own run of the flow body, and flowOn moves that run to the IO
     * dispatcher.
     */
    fun updateFlow() = flow(UpdateCheckCoroutine(this))
        .flowOn(Dispatchers.IO)

    /** Runs the download in the calling coroutine, which cancelDownload() cancels through downloadJob. */
    fun CoroutineScope.downloadApk(activity: Activity, url: String, expectedSize: Long) =
        UpdateDownloadJob(this@UpdateManager, activity, url, expectedSize).run(this)

    fun cancelDownload() {
        // The download stops only at its loop's next isActive check. Its finally block also calls
        // releaseWakeLock(), and both paths check isHeld first.
        downloadJob?.cancel()
        downloadJob = null
        releaseWakeLock()
        progressState.value = DownloadProgressState.Idle
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // This is the same id used by both show functions, so it removes whichever notification is
        // showing.
        manager?.cancel(1001)
    }

    fun releaseWakeLock() {
        try {
            wakeLock?.let {
                // Checking isHeld prevents a second release of a lock that is already free, and
                // any exception from release is swallowed.
                if (it.isHeld) {
                    it.release()
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * Returns null for any exception, for a non-2xx status, or for a body that does not start with
     * "{" after leading whitespace, so a JSON array or an HTML page also gives null. The use block
     * closes the response on every path.
     */
    internal fun fetchJson(url: String, userAgent: String?): JSONObject? = try {
        val requestBody = Request.Builder().url(url)
            .header("User-Agent", "EvA-IPTV-Client/$userAgent")
            .header("Cache-Control", "no-cache")
            .get()
            .build()
        (httpClientProvider.value as OkHttpClient).newCall(requestBody).execute().use { response ->
            if (response.isSuccessful) {
                val responseString = response.body?.string().orEmpty()
                if (responseString.trimStart().startsWith("{")) {
                    JSONObject(responseString)
                } else {
                    null
                }
            } else {
                null
            }
        }
    } catch (e: Exception) {
        null
    }

    companion object {

        fun showDownloadedNotification(manager: UpdateManager, notificationManager: NotificationManager?) {
            if (notificationManager != null) {
                val notification = NotificationCompat.Builder(manager.context, "eva_iptv_updates")
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentTitle("EVA IPTV Update Downloaded")
                    .setContentText("Tap to complete installation")
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .build()
                // This uses the same id as the progress notification, so it replaces that
                // notification in place.
                notificationManager.notify(1001, notification)
            }
        }

        fun showProgressNotification(
            manager: UpdateManager,
            notificationManager: NotificationManager?,
            percent: Int,
            speed: String
        ) {
            if (notificationManager != null) {
                val notification = NotificationCompat.Builder(manager.context, "eva_iptv_updates")
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle("Downloading EVA IPTV Update")
                    .setContentText("$percent% \u2022 $speed")
                    .setProgress(100, percent, false)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .build()
                notificationManager.notify(1001, notification)
            }
        }
    }
}
