/*
 * Runs one update check as a flow producer. It builds the installed version name, asks the API and
 * then a static file for version JSON through UpdateManager, and emits one UpdateCheckResult,
 * unless the collector itself throws. UpdateCheckCoroutine wraps it so it can serve as a flow's
 * block.
 */
package com.selsatec.iptv.core.data

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<UpdateCheckResult>.checkForUpdate(repository: UpdateManager) {
    // Set before each emit, so a failure thrown by the collector is rethrown below rather than
    // answered by another emit.
    var emitting = false
    try {
        val context = repository.context
        val currentVersionCode = 121
        
        // A name without a leading v or V gets one, so 1.2.0 becomes v1.2.0; a missing name or
        // failed lookup gives the built-in default.
        val currentVersionName = try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val rawName = pInfo.versionName ?: "1.1.0"
            if (rawName.startsWith("v", ignoreCase = true)) rawName else "v$rawName"
        } catch (e: Exception) {
            "v1.1.0"
        }

        // The same timestamp is appended to both URLs, so each check requests a URL not asked for
        // before.
        val ts = System.currentTimeMillis()
        val bannerUrl = "https://iptv.vendor.example/api/v1/app/check-update?version_code=$currentVersionCode&ts=$ts"
        val jsonFallbackUrl = "https://vendor.example/iptv/version.json?ts=$ts"

        // Fall back to the static version file when the API gives no answer
        var jsonObj = repository.fetchJson(bannerUrl, currentVersionName)
        if (jsonObj == null) {
            jsonObj = repository.fetchJson(jsonFallbackUrl, currentVersionName)
        }

        // Both sources returned null, so one Error is emitted and the JSON is never parsed.
        if (jsonObj == null) {
            emitting = true
            emit(UpdateCheckResult.Error("Update server temporarily unreachable"))
            return
        }

        // latest_version_code wins over version_code; with neither key the value equals
        // currentVersionCode, so the comparison below yields UpToDate.
        val latestCode = if (jsonObj.has("latest_version_code")) jsonObj.optInt("latest_version_code", 121)
                         else if (jsonObj.has("version_code")) jsonObj.optInt("version_code", 121)
                         else 121
                         
        val latestName = if (jsonObj.has("latest_version_name")) jsonObj.optString("latest_version_name", "v1.1.1")
                         else if (jsonObj.has("version_name")) jsonObj.optString("version_name", "v1.1.1")
                         else "v1.1.1"
                         
        // apk_url is preferred, then direct_download_url, then the built-in link; apk_size and
        // file_size_human are chosen the same way.
        val apkUrl = jsonObj.optString("apk_url", jsonObj.optString("direct_download_url", "https://iptv.vendor.example/downloads/iptv_v1.1.1.apk"))
        val releaseDate = jsonObj.optString("release_date", "Dec 04, 2026")
        val apkSizeHuman = jsonObj.optString("apk_size", jsonObj.optString("file_size_human", "10.1 MB"))
        val officialSiteUrl = jsonObj.optString("official_site_url", "https://iptv.vendor.example/")
        val forceUpdate = jsonObj.optBoolean("force_update", false)
        
        // Release notes may come as an array, rendered as a bulleted list
        val notesText = if (jsonObj.optJSONArray("release_notes") != null) {
            val jsonArray = jsonObj.optJSONArray("release_notes")!!
            val builder = java.lang.StringBuilder()
            // For ["Faster","Fixes"] this builds "• Faster\n• Fixes"; a plain string value is used
            // unchanged, and a missing key gives the default sentence.
            for (i in 0 until jsonArray.length()) {
                builder.append(if (i > 0) "\n• " else "• ")
                builder.append(jsonArray.optString(i))
            }
            builder.toString()
        } else {
            jsonObj.optString("release_notes", "Performance improvements and bug fixes.")
        }

        emitting = true
        // Only a strictly higher code counts: with 121 installed, 122 gives Available while 121 or
        // 120 gives UpToDate.
        if (latestCode > currentVersionCode) {
            val displayLatestName = if (latestName.startsWith("v", ignoreCase = true)) latestName else "v$latestName"
            emit(
                UpdateCheckResult.Available(
                    latestVersionCode = latestCode,
                    latestVersionName = displayLatestName,
                    currentVersionCode = currentVersionCode,
                    currentVersionName = currentVersionName,
                    releaseDate = releaseDate,
                    apkSizeHuman = apkSizeHuman,
                    apkUrl = apkUrl,
                    officialSiteUrl = officialSiteUrl,
                    releaseNotes = notesText,
                    forceUpdate = forceUpdate
                )
            )
        } else {
            emit(UpdateCheckResult.UpToDate)
        }
    } catch (e: Exception) {
        if (emitting) throw e
        // Reached only for failures thrown before emitting; they become an Error with the
        // exception message, or a default text when it has none.
        emit(UpdateCheckResult.Error(e.message ?: "Failed to check for updates"))
    }
}

/** The update check as the block of UpdateManager.updateFlow(). */
class UpdateCheckCoroutine(private val repository: UpdateManager) : suspend (FlowCollector<UpdateCheckResult>) -> Unit {
    /**
     * Delegates to checkForUpdate, so an instance can stand where a suspending collector lambda is
     * expected.
     */
    override suspend fun invoke(collector: FlowCollector<UpdateCheckResult>) = collector.checkForUpdate(repository)
}
