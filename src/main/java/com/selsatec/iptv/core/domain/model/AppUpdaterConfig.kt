/*
 * Describes the latest release and update policy; the defaults give version code 100, minimum
 * supported 90, and no forced update.
 */
package com.selsatec.iptv.core.domain.model

data class AppUpdaterConfig(
    val latestVersionCode: Int = 100,
    val latestVersionName: String = "1.0.0",
    val minSupportedVersion: Int = 90,
    val forceUpdate: Boolean = false,
    val apkUrl: String = "",
    val sha256: String = "",
    val releaseNotesEn: String = "",
    val releaseNotesUr: String = ""
)
