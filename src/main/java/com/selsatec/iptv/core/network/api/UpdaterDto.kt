package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both release-notes fields may be null; every other updater field is required and non-null.
 */
data class UpdaterDto(
    @b_2("latest_version_code") val latestVersionCode: Int,
    @b_2("latest_version_name") val latestVersionName: String,
    @b_2("min_supported_version") val minSupportedVersion: Int,
    @b_2("force_update") val forceUpdate: Boolean,
    @b_2("apk_url") val apkUrl: String,
    @b_2("sha256") val sha256: String,
    @b_2("release_notes_en") val releaseNotesEn: String?,
    @b_2("release_notes_ur") val releaseNotesUr: String?
)
