/*
 * Holds the outcome of one update check: already current, a newer release with its version,
 * download and display details, or an error message.
 */
package com.selsatec.iptv.core.data

sealed class UpdateCheckResult {
    object UpToDate : UpdateCheckResult()
    /**
     * These defaults apply only when a caller omits the fields; checkForUpdate passes every one
     * explicitly.
     */
    data class Available(
        val latestVersionCode: Int,
        val latestVersionName: String,
        val currentVersionCode: Int = 101,
        val currentVersionName: String = "v1.0.1",
        val releaseDate: String = "Nov 30, 2026",
        val apkSizeHuman: String = "15.27 MB",
        val apkUrl: String,
        val officialSiteUrl: String = "https://vendor.example/iptv/",
        val releaseNotes: String,
        val forceUpdate: Boolean = false
    ) : UpdateCheckResult()
    data class Error(val message: String) : UpdateCheckResult()
}
