/*
 * Downloads an update file from a URL into the app's external downloads directory while holding a
 * partial wake lock, and reports progress through the manager's shared progressState and a
 * notification. run() takes the wake lock kept on UpdateManager, hands off to download() and
 * releases the lock afterwards. download() streams the body in 32 KB chunks and checks the scope
 * between reads, so cancelling the scope stops the loop. If the scope is still active at the end,
 * it posts Success and a finished notification, then schedules an ApkInstallTask on the UI thread;
 * on failure it posts Failed unless the error is a cancellation.
 */
package com.selsatec.iptv.core.data

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Environment
import android.os.PowerManager
import app.parental.ApkInstallTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.CancellationException

class UpdateDownloadJob(
    private val manager: UpdateManager,
    private val activity: Activity,
    private val downloadUrl: String,
    private val expectedSize: Long
) {
    fun run(scope: CoroutineScope) {
        val context = manager.context
        try {
            // The wake lock is created once and kept on the manager, so releaseWakeLock() and
            // cancelDownload() can reach it.
            if (manager.wakeLock == null) {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                manager.wakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "eva:update_download_wakelock"
                )
            }
            manager.wakeLock?.let { wakeLock ->
                if (!wakeLock.isHeld) {
                    // This is a timed acquire of 15 × 60 × 1000 = 900,000 ms, so the lock lapses
                    // by itself if release is never reached. Any exception in this block is
                    // swallowed, and the download then goes ahead without a lock.
                    wakeLock.acquire(15 * 60 * 1000L)
                }
            }
        } catch (e: Exception) {}

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        val downloadDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val destinationFile = File(downloadDir, "eva_iptv_latest_update.apk")

        try {
            download(scope, destinationFile, notificationManager)
        } catch (e: Exception) {
            // A cancellation leaves progressState untouched, because cancelDownload() sets Idle
            // itself.
            if (e is CancellationException) return
            manager.progressState.value =
                DownloadProgressState.Failed(e.message ?: "Download failed")
        } finally {
            // This runs after success, failure and cancellation alike.
            manager.releaseWakeLock()
        }
    }

    private fun download(scope: CoroutineScope, destinationFile: File, notificationManager: NotificationManager?) {
        val progressState = manager.progressState
        // Any file from an earlier attempt is deleted before a new one is written under the same
        // name.
        if (destinationFile.exists()) {
            destinationFile.delete()
        }

        val request = Request.Builder()
            .url(downloadUrl)
            .header("User-Agent", "EvA-IPTV-Downloader/1.0.4")
            .get()
            .build()

        val response = manager.okHttpClient.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw Exception("Server returned HTTP ${response.code}")
        }

        val body = response.body ?: throw Exception("Empty response body")
        val reportedLength = body.contentLength()
        // If contentLength() returns -1 or 0, the caller's expectedSize is used instead. If that
        // is also 0 or less, percent stays 0, remaining bytes are clamped to 0 and the ETA shows
        // 00:00.
        val totalBytes = if (reportedLength > 0L) reportedLength else expectedSize
        val inputStream = body.source().inputStream()
        val outputStream = FileOutputStream(destinationFile)
        val buffer = ByteArray(32768)
        var totalRead = 0L
        var bytesSinceLast = 0L
        var lastUpdateTime = System.currentTimeMillis()
        var lastPercent = -1
        var lastSpeedBytesPerSecond = 0.0

        try {
            // The loop ends at end of stream or at the first check after the scope is cancelled,
            // which leaves a partial file.
            while (scope.isActive) {
                val bytesRead = inputStream.read(buffer)
                if (bytesRead == -1) break
                outputStream.write(buffer, 0, bytesRead)
                totalRead += bytesRead.toLong()
                bytesSinceLast += bytesRead.toLong()

                val now = System.currentTimeMillis()
                val elapsed = now - lastUpdateTime
                val percent = if (totalBytes > 0L) {
                    ((totalRead * 100L) / totalBytes).toInt().coerceIn(0, 100)
                } else {
                    0
                }

                // Report at most every 250 ms, and only every 500 ms while the percentage is unchanged
                if (elapsed >= 250L && (percent != lastPercent || elapsed >= 500L)) {
                    var speed = bytesSinceLast.toDouble() / (elapsed.toDouble() / 1000.0)
                    if (lastSpeedBytesPerSecond != 0.0) {
                        // Smooth the measured speed with the previous value
                        speed = speed * 0.3 + lastSpeedBytesPerSecond * 0.7
                    }
                    lastSpeedBytesPerSecond = speed

                    val speedMbps = "%.2f MB/s".format(Locale.US, speed / (1024.0 * 1024.0))
                    val remainingBytes = (totalBytes - totalRead).coerceAtLeast(0L)
                    // For example, 90,000,000 remaining bytes at 1,000,000 B/s give 90 s, which
                    // the next line formats as 01:30.
                    val etaSeconds = if (speed > 0.0) (remainingBytes / speed).toLong() else 0L
                    val eta = "%02d:%02d".format(Locale.US, etaSeconds / 60, etaSeconds % 60)
                    val mbTotal = "%.2f MB".format(Locale.US, totalBytes / (1024.0 * 1024.0))

                    progressState.value = DownloadProgressState.InProgress(
                        percent,
                        speedMbps,
                        eta,
                        mbTotal,
                        totalRead,
                        totalBytes
                    )
                    UpdateManager.showProgressNotification(manager, notificationManager, percent, speedMbps)
                    lastPercent = percent
                    lastUpdateTime = now
                    // Resetting these makes the next speed sample count only the bytes read since
                    // this report.
                    bytesSinceLast = 0L
                }
            }

            outputStream.flush()
        } finally {
            outputStream.close()
            inputStream.close()
        }

        // When the scope has been cancelled, Success and the install step are skipped, so a
        // partial file is not passed on.
        if (scope.isActive) {
            progressState.value = DownloadProgressState.Success(destinationFile)
            UpdateManager.showDownloadedNotification(manager, notificationManager)
            activity.runOnUiThread(ApkInstallTask(manager, activity, destinationFile))
        }
    }
}
