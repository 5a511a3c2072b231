/*
 * Records crash, playback-error and informational events as JSON reports that pair a device
 * snapshot with the event details. Each report is saved as a file in app storage and uploaded to a
 * configurable endpoint with an HMAC-SHA256 signature. init must run first, because storage, the
 * app ID and the device probes all read the context it stores; before init, getLogsDir returns
 * null and nothing is saved. A file is deleted only after the server answers a direct or batch
 * upload with a success status. A 15-minute loop purges old files and resends whatever is still
 * queued.
 */
package com.selsatec.iptv.core.logging

import android.app.ActivityManager
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.util.Log

import app.network.HostSetting

import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

/**
 * All state lives in this one process-wide instance; appContext, uploadUrl and defaultHandler are
 * set by init and read by every later call.
 */
object CrashTelemetryLogger {
    private const val TAG = "CrashTelemetryLogger"

    // Telemetry HMAC shared secret
    private const val TELEMETRY_HMAC_KEY = "REPLACE_WITH_TELEMETRY_HMAC_KEY"

    // Max local queue size 2MB, local retention 3 days
    private const val MAX_QUEUE_BYTES = 2 * 1024 * 1024L
    /**
     * Three days is 3 × 86,400,000 = 259,200,000 ms, the amount purgeExpiredLocalLogs subtracts
     * from the current time; files are aged by last-modified time, not by name.
     */
    private const val LOCAL_RETENTION_DAYS = 3L

    /**
     * Stays null until init; until then getLogsDir, readOrCreateAppId and the device probes fall
     * back to null, empty or default values.
     */
    private var appContext: Context? = null

    /**
     * Replaced by init only when a non-blank URL is passed; every signed request reads it when
     * built, so a later init also redirects reports already queued.
     */
    private var uploadUrl: String = "https://telemetry.example/api/telemetry/dump"
    @Volatile
    private var isInitialized = false
    /**
     * Nothing cancels coroutines launched here, so the loop started by init runs for the life of
     * the process.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Captured before the replacement handler is installed, so the crash path can still pass the
     * throwable on.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * Shared by the direct, synchronous and batch uploads; the 15-second connect and read timeouts
     * bound how long a flush coroutine or the crash upload thread can block.
     */
    private val client = OkHttpClient.Builder().apply {
        connectTimeout(15, TimeUnit.SECONDS)
        readTimeout(15, TimeUnit.SECONDS)
        // The app's one host setting, as on the injected client.
        addInterceptor(HostSetting)
    }.build()

    /**
     * Returns a root object with a device_info block and a log_entry block; every
     * context-dependent field falls back to a default when appContext is null.
     */
    private fun buildReportJson(
        eventType: String,
        errorMessage: String,
        stackTrace: String,
        decoderMode: String,
        streamUrl: String
    ): JSONObject {
        val context = appContext
        val payloadRoot = JSONObject()
        
        // device_info block
        val deviceInfo = JSONObject()
        // Stays at zero totals when no ActivityManager is available, so ram_total_mb and
        // ram_avail_mb then report 0.
        val memInfo = ActivityManager.MemoryInfo()
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        am?.getMemoryInfo(memInfo)
        
        // Sizes the data partition in whole MiB by integer division: 4,000,000 blocks of 4096
        // bytes give 16,384,000,000 / 1,048,576 = 15,625. Any failure reports 0 for both.
        val storageStats = try {
            val path = Environment.getDataDirectory()
            val stat = StatFs(path.path)
            val totalBytes = stat.blockCountLong * stat.blockSizeLong
            val availBytes = stat.availableBlocksLong * stat.blockSizeLong
            Pair(totalBytes / (1024 * 1024), availBytes / (1024 * 1024))
        } catch (e: Throwable) {
            Pair(0L, 0L)
        }
        
        val resMetrics = context?.resources?.displayMetrics
        val resStr = if (resMetrics != null) {
            "${resMetrics.widthPixels}x${resMetrics.heightPixels} (${resMetrics.densityDpi}dpi)"
        } else {
            "unknown"
        }

        val brand = Build.BRAND ?: ""
        val model = Build.MODEL ?: ""
        val deviceTechName = Build.DEVICE ?: ""
        
        // Joins a capitalised brand, the model unless it repeats the brand case-insensitively, and
        // the device code in parentheses. Brand "acme", model "X1", device "x1dev" gives "Acme X1
        // (x1dev)"; brand and model both "acme" give just "Acme". A blank result becomes "Android
        // Device".
        val displayName = buildString {
            if (brand.isNotBlank()) {
                val capBrand = brand.replaceFirstChar { it.uppercase() }
                append(capBrand)
            }
            if (model.isNotBlank()) {
                if (isNotEmpty() && !model.equals(brand, ignoreCase = true)) {
                    append(" ")
                }
                if (!model.equals(brand, ignoreCase = true) || isEmpty()) {
                    append(model)
                }
            }
            if (deviceTechName.isNotBlank()) {
                append(" ($deviceTechName)")
            }
        }.ifBlank { "Android Device" }

        // A missing context or a failed lookup yields an empty device_id instead of aborting the
        // report.
        val deviceId = try {
            if (context != null) {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            } else ""
        } catch (e: Throwable) {
            ""
        }

        // Formats as "name (code)", using longVersionCode from API 28 (P) on and the deprecated
        // int versionCode below it; an exception falls back to the fixed name with no code.
        val appVersionName = try {
            val packageInfo = context?.packageManager?.getPackageInfo(context.packageName, 0)
            val vCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo?.longVersionCode ?: 0L
            } else {
                @Suppress("DEPRECATION")
                (packageInfo?.versionCode ?: 0).toLong()
            }
            val vName = packageInfo?.versionName ?: "1.2.0"
            "$vName ($vCode)"
        } catch (e: Throwable) {
            "1.2.0"
        }

        // Can create and persist the app ID on first use, so building a report may write shared
        // preferences.
        deviceInfo.put("app_id", readOrCreateAppId(context))
        deviceInfo.put("device_id", deviceId)
        deviceInfo.put("marketing_name", displayName)
        deviceInfo.put("manufacturer", Build.MANUFACTURER)
        deviceInfo.put("brand", brand)
        deviceInfo.put("model", model)
        deviceInfo.put("device", deviceTechName)
        deviceInfo.put("product", Build.PRODUCT)
        deviceInfo.put("board", Build.BOARD)
        deviceInfo.put("hardware", Build.HARDWARE)
        deviceInfo.put("host", Build.HOST)
        deviceInfo.put("device_category", detectDeviceCategory(context))
        deviceInfo.put("android_sdk", Build.VERSION.SDK_INT)
        deviceInfo.put("android_release", Build.VERSION.RELEASE)
        deviceInfo.put("cpu_abi", Build.SUPPORTED_ABIS.firstOrNull() ?: "unknown")
        deviceInfo.put("app_version", appVersionName)
        deviceInfo.put("screen_resolution", resStr)
        deviceInfo.put("ram_total_mb", memInfo.totalMem / (1024 * 1024))
        deviceInfo.put("ram_avail_mb", memInfo.availMem / (1024 * 1024))
        deviceInfo.put("is_low_ram", am?.isLowRamDevice ?: false)
        deviceInfo.put("storage_total_mb", storageStats.first)
        deviceInfo.put("storage_free_mb", storageStats.second)
        deviceInfo.put("network_type", detectNetworkType(context))

        val logEntry = JSONObject()
        // Seconds since the epoch, the same unit as the signature timestamp header.
        logEntry.put("timestamp", System.currentTimeMillis() / 1000L)
        logEntry.put("event_type", eventType)
        logEntry.put("decoder_mode", decoderMode)
        logEntry.put("stream_url", streamUrl)
        logEntry.put("error_message", errorMessage)
        logEntry.put("stack_trace", stackTrace.take(8192)) // Cap stack trace at 8192 chars
        // INFO events skip the logcat capture, which spawns a process; every other event type
        // attaches up to 4096 characters of the last 40 log lines.
        logEntry.put("logcat_excerpt", if (eventType == "INFO") "" else captureLogcatBuffer())

        payloadRoot.put("device_info", deviceInfo)
        payloadRoot.put("log_entry", logEntry)

        return payloadRoot
    }

    /**
     * Builds a signed POST request with a timestamp header and an HMAC-SHA256 signature header.
     */
    private fun buildSignedPostRequest(payloadStr: String): Request {
        // The same seconds string goes into both the signed payload and the header, so anyone
        // recomputing the HMAC sees exactly the value that was signed.
        val unixSeconds = (System.currentTimeMillis() / 1000L).toString()
        val signature = computeSignature(unixSeconds, payloadStr)
        val body = payloadStr.toRequestBody("application/json; charset=utf-8".toMediaType())
        // Read for each request; an empty ID, from no context or a preferences failure, leaves out
        // the X-App-Id header.
        val appId = readOrCreateAppId(appContext)
        return Request.Builder().apply {
            url(uploadUrl)
            addHeader("X-Telemetry-Timestamp", unixSeconds)
            addHeader("X-Telemetry-Signature", signature)
            if (appId.isNotBlank()) {
                addHeader("X-App-Id", appId)
            }
            method("POST", body)
        }.build()
    }

    /**
     * Runs logcat with -d so it dumps and exits instead of streaming, and with -t so only the last
     * lines come back; the text is cut to 4096 characters and the process is destroyed after
     * reading. A failure returns a message string, so the report still builds.
     */
    private fun captureLogcatBuffer(lines: Int = 40): String {
        return try {
            val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-t", lines.toString()))
            val reader = java.io.BufferedReader(java.io.InputStreamReader(process.inputStream, Charsets.UTF_8), 8192)
            reader.use { r -> r.readText().take(4096) } // Cap to 4096 chars
                .also { process.destroy() }
        } catch (e: Throwable) {
            "LogCat unavailable: ${e.message}"
        }
    }

    /**
     * Builds and saves an UNCAUGHT_CRASH report on the crashing thread, then uploads it on a new
     * thread and waits at most 2500 ms. The chained default handler therefore runs after a bounded
     * delay, whether or not the upload has finished.
     */
    private fun handleUncaughtCrash(thread: Thread, throwable: Throwable) {
        try {
            val sw = java.io.StringWriter()
            throwable.printStackTrace(java.io.PrintWriter(sw))
            val stackStr = sw.toString()

            val reportJson = buildReportJson(
                eventType = "UNCAUGHT_CRASH",
                errorMessage = throwable.message ?: "Null exception message",
                stackTrace = stackStr,
                decoderMode = "N/A",
                streamUrl = ""
            )
            
            // Saving before uploading means a crash report not sent within the join window stays
            // queued for the flush after the next init.
            val savedFile = saveReportLocally(reportJson)
            
            val thread = Thread {
                uploadReportSync(reportJson, savedFile)
            }
            thread.start()
            try {
                // An upload still running after the wait is left alone, not cancelled; its saved
                // file remains for a later batch.
                thread.join(2500)
            } catch (e: InterruptedException) {
                // ignore
            }
        } catch (e: Throwable) {
            // Every failure is swallowed here, so the previous handler still receives the original
            // throwable.
            Log.e(TAG, "Failed handling uncaught exception: ${e.message}")
        }
    }

    /**
     * Rebinds the context, and the URL if one is given, on every call; the purge, flush, loop,
     * handler and init log run only on the first call.
     */
    fun init(context: Context, uploadUrl: String? = null) {
        appContext = context.applicationContext
        if (!uploadUrl.isNullOrBlank()) {
            this.uploadUrl = uploadUrl
        }
        if (isInitialized) return
        isInitialized = true

        // Both calls launch their own coroutines and return at once, so the purge and the first
        // flush can run concurrently.
        purgeExpiredLocalLogs()
        flushPendingLogsToServer()

        // Load background schedule loops
        scope.launch {
            // Every 15 minutes (900,000 ms) it purges and then resends the queue; the loop has no
            // exit condition.
            while (true) {
                delay(15L * 60L * 1000L) // 15 minutes
                purgeExpiredLocalLogs()
                flushPendingLogsToServer()
            }
        }

        // Install the global uncaught exception handler
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The new handler reports first and then forwards to the handler captured above, if there
        // was one.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            handleUncaughtCrash(thread, throwable)
            // Chain to the previously installed handler
            defaultHandler?.uncaughtException(thread, throwable)
        }

        // Goes through logInfo, so initialisation produces an INFO report that is saved and
        // uploaded like any other.
        logInfo("TELEMETRY_INIT", "Crash & Telemetry logger initialized with 3-day local rotation.")
    }

    /**
     * Writes to logcat at once, then builds, saves and uploads an INFO report in the background;
     * errors in that coroutine are dropped.
     */
    fun logInfo(tag: String, message: String) {
        Log.i(TAG, "[$tag] $message")
        scope.launch {
            try {
                val reportJson = buildReportJson(
                    eventType = "INFO",
                    errorMessage = "[$tag] $message",
                    stackTrace = "",
                    decoderMode = "N/A",
                    streamUrl = ""
                )
                val savedFile = saveReportLocally(reportJson)
                // A direct upload the server accepts deletes the saved file. Otherwise the file
                // stays for the batch flush, which sends and removes it.
                uploadReportDirectly(reportJson, savedFile)
            } catch (e: Throwable) {
                // Ignore background exceptions
            }
        }
    }

    /**
     * Joins the error class and message as "Class: message" and keeps the stream URL and decoder
     * mode as separate fields of the log entry.
     */
    fun logPlaybackError(
        streamUrl: String,
        errorClass: String,
        errorMessage: String,
        decoderMode: String,
        stackTrace: String,
    ) {
        scope.launch {
            try {
                val reportJson = buildReportJson(
                    eventType = "PLAYBACK_ERROR",
                    errorMessage = "$errorClass: $errorMessage",
                    stackTrace = stackTrace,
                    decoderMode = decoderMode,
                    streamUrl = streamUrl
                )
                
                val savedFile = saveReportLocally(reportJson)
                uploadReportDirectly(reportJson, savedFile)
            } catch (e: Throwable) {
                Log.e(TAG, "Failed to record playback error: ${e.message}")
            }
        }
    }

    /**
     * Returns null before init. The mkdirs result is not checked; callers treat a null listFiles
     * as having nothing to do.
     */
    private fun getLogsDir(): File? {
        val context = appContext ?: return null
        val logsDir = File(context.filesDir, "eva_crash_logs")
        if (!logsDir.exists()) {
            logsDir.mkdirs()
        }
        return logsDir
    }

    /**
     * Deletes only regular files last modified more than 259,200,000 ms ago; a file that fails to
     * delete is not counted and is tried again on the next pass.
     */
    fun purgeExpiredLocalLogs() {
        scope.launch {
            try {
                val dir = getLogsDir() ?: return@launch
                val expirationTime = System.currentTimeMillis() - (LOCAL_RETENTION_DAYS * 24L * 60L * 60L * 1000L)
                
                var purgedCount = 0
                dir.listFiles()?.forEach { file ->
                    if (file.isFile && file.lastModified() < expirationTime) {
                        if (file.delete()) {
                            purgedCount++
                        }
                    }
                }
                if (purgedCount > 0) {
                    Log.i(TAG, "Purged $purgedCount local telemetry logs older than 3 days")
                }
            } catch (e: Throwable) {
                Log.e(TAG, "Error purging expired local logs: ${e.message}")
            }
        }
    }

    /**
     * Sends every parseable .json file in one batch of the form {batch_size, events}; files that
     * fail to read or parse stay on disk and are left out. Only a success status deletes the sent
     * files; any other status or an exception keeps them for the next run.
     */
    fun flushPendingLogsToServer() {
        scope.launch {
            try {
                val dir = getLogsDir() ?: return@launch
                val files = dir.listFiles() ?: return@launch
                if (files.isEmpty()) return@launch

                val batchArray = JSONArray()
                val processedFiles = mutableListOf<File>()

                files.forEach { file ->
                    if (file.isFile && file.name.endsWith(".json")) {
                        try {
                            val text = file.readText()
                            val jobj = JSONObject(text)
                            batchArray.put(jobj)
                            processedFiles.add(file)
                        } catch (e: Exception) {
                            // malformed file, keep it
                        }
                    }
                }

                if (batchArray.length() == 0) return@launch

                // Compile a bulk log wrapper
                val bulkPayload = JSONObject().apply {
                    put("batch_size", batchArray.length())
                    put("events", batchArray)
                }

                val bodyStr = bulkPayload.toString()
                val req = buildSignedPostRequest(bodyStr)

                // Blocks this IO-dispatcher coroutine until the response arrives; use closes the
                // response afterwards.
                client.newCall(req).execute().use { response ->
                    if (response.isSuccessful) {
                        processedFiles.forEach { it.delete() }
                        Log.i(TAG, "Successfully uploaded ${processedFiles.size} telemetry logs to server.")
                    }
                }
            } catch (e: Throwable) {
                Log.w(TAG, "Pending telemetry batch upload deferred: ${e.message}")
            }
        }
    }

    /**
     * Prefers the passed context, then appContext, and returns empty if both are null or
     * preferences fail. A stored ID is returned trimmed and upper-cased. Otherwise a new one such
     * as EVA-MB-1A2B3C4D is made from a device-category prefix and the first 8 hex digits of a
     * random UUID, then stored with apply.
     */
    private fun readOrCreateAppId(context: Context?): String {
        val ctx = context ?: appContext ?: return ""
        return try {
            val prefs = ctx.getSharedPreferences("eva_iptv_ads_engine_prefs", Context.MODE_PRIVATE)
            val existing = prefs.getString("eva_unique_app_id", null)
                ?.trim()
                ?.uppercase()
                .orEmpty()
            if (existing.isNotBlank()) return existing

            // Both "Android TV" and "TV Box" contain TV and give EVA-TV; Emulator, Tablet and
            // Mobile give EVA-MB.
            val prefix = if (detectDeviceCategory(ctx).contains("TV", ignoreCase = true)) {
                "EVA-TV"
            } else {
                "EVA-MB"
            }
            val generated = "$prefix-${UUID.randomUUID().toString().replace("-", "").take(8).uppercase()}"
            prefs.edit().putString("eva_unique_app_id", generated).apply()
            generated
        } catch (_: Throwable) {
            ""
        }
    }

    /**
     * Signs the UTF-8 bytes of "timestamp.body" with HMAC-SHA256 and returns the 32-byte result as
     * 64 lower-case hex characters; any failure yields an empty string, which is still sent as the
     * header value.
     */
    private fun computeSignature(timestamp: String, body: String): String {
        return try {
            val mac = Mac.getInstance("HmacSHA256")
            val keySpec = SecretKeySpec(TELEMETRY_HMAC_KEY.toByteArray(Charsets.UTF_8), "HmacSHA256")
            mac.init(keySpec)
            
            val payload = "$timestamp.$body".toByteArray(Charsets.UTF_8)
            val signedBytes = mac.doFinal(payload)
            
            // %02x pads each byte to two digits, so the byte 0x0a prints as 0a, not a.
            signedBytes.joinToString("") { "%02x".format(it) }
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Trims the queue before writing, so the new file is never the one evicted. Names combine the
     * current milliseconds with a random suffix from 0 to 998. Returns null before init, and a
     * write failure throws to the caller.
     */
    private fun saveReportLocally(reportJson: JSONObject): File? {
        val dir = getLogsDir() ?: return null
        enforceQueueCap(dir)
        
        val fileName = "telemetry_${System.currentTimeMillis()}_${((Math.random() * 999).toInt())}.json"
        val file = File(dir, fileName)
        file.writeText(reportJson.toString())
        return file
    }

    /**
     * Deletes files oldest first by last-modified time until the total is at most 2,097,152 bytes.
     * A file that fails to delete is dropped from the list while its size still counts, so the
     * loop moves on to the next oldest; it stops when the list is empty.
     */
    private fun enforceQueueCap(dir: File) {
        try {
            val files = dir.listFiles()?.filter { it.isFile }?.sortedBy { it.lastModified() }?.toMutableList() ?: return
            var currentSize = files.sumOf { it.length() }
            
            while (currentSize > MAX_QUEUE_BYTES && files.isNotEmpty()) {
                val oldestFile = files.removeAt(0)
                val len = oldestFile.length()
                if (oldestFile.delete()) {
                    currentSize -= len
                }
            }
        } catch (e: Throwable) {
            // Ignore rotation fails
        }
    }

    /**
     * Enqueues the call on OkHttp's own threads and returns at once; only a success status deletes
     * the saved file, while network failures and error statuses leave it queued.
     */
    private fun uploadReportDirectly(reportJson: JSONObject, savedFile: File?) {
        val bodyStr = reportJson.toString()
        val req = buildSignedPostRequest(bodyStr)

        client.newCall(req).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Failed to send directly, the report stays on disk for the periodic flush
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) savedFile?.delete()
                response.close()
            }
        })
    }

    /**
     * Blocks its caller for the whole request; exceptions are swallowed and leave the saved file
     * in place.
     */
    private fun uploadReportSync(reportJson: JSONObject, savedFile: File?) {
        try {
            val bodyStr = reportJson.toString()
            val req = buildSignedPostRequest(bodyStr)
            // An accepted report's saved file goes, so the next flush does not send it again.
            client.newCall(req).execute().use { if (it.isSuccessful) savedFile?.delete() }
        } catch (e: Throwable) {
            // Ignore upload failures
        }
    }

    /**
     * Checks in a fixed order, and the first match wins: emulator markers in fingerprint, model or
     * product; then TV mode or a TV system feature; then screen size. A TV without a touchscreen
     * whose model or device names a box or stick is a TV Box; other TVs are Android TV. With a
     * null context the TV test fails and the layout is 0, so any device that is not an emulator
     * reports Mobile.
     */
    private fun detectDeviceCategory(context: Context?): String {
        val fingerprint = Build.FINGERPRINT.lowercase()
        val model = Build.MODEL.lowercase()
        val product = Build.PRODUCT.lowercase()

        if (fingerprint.contains("generic") ||
            fingerprint.contains("emulator") ||
            model.contains("emulator") ||
            model.contains("sdk_gphone") ||
            product.contains("sdk")
        ) {
            return "Emulator"
        }

        val uiModeManager = context?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        val pm = context?.packageManager
        val isTelevision = pm?.hasSystemFeature("android.software.leanback") == true ||
            pm?.hasSystemFeature("android.hardware.type.television") == true

        // A null PackageManager counts as having touch, because null != false is true.
        val hasTouch = pm?.hasSystemFeature("android.hardware.touchscreen") != false

        if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
            isTelevision
        ) {
            return if (!hasTouch) {
                val isBox = model.contains("mibox") ||
                    model.contains("box") ||
                    model.contains("stick") ||
                    Build.DEVICE.lowercase().contains("mibox")
                if (isBox) "TV Box" else "Android TV"
            } else {
                "Android TV"
            }
        }

        val screenLayout = context?.resources?.configuration?.screenLayout ?: 0
        val sizeMask = screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // The size values rise from small through normal and large to xlarge, so large and xlarge
        // both count as Tablet.
        return if (sizeMask >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            "Tablet"
        } else {
            "Mobile"
        }
    }

    /**
     * Returns Unknown when there is no ConnectivityManager or an exception occurs, and Offline
     * when there is no active network or no capabilities. Otherwise it returns the first transport
     * matched, in the order Ethernet, Wi-Fi, cellular, VPN.
     */
    private fun detectNetworkType(context: Context?): String {
        try {
            val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return "Unknown"

            val activeNetwork = cm.activeNetwork ?: return "Offline"
            val caps = cm.getNetworkCapabilities(activeNetwork) ?: return "Offline"

            return when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile Data"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
                else -> "Other"
            }
        } catch (_: Throwable) {
            return "Unknown"
        }
    }
}
