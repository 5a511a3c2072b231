/*
 * Describes the newest app release from the remote configuration: its version code and name, the
 * minimum supported version, a force-update flag, and the APK URL with its SHA-256 value.
 */
package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

data class UpdaterDto(
    @SerializedName("latest_version_code") val latestVersionCode: Int,
    @SerializedName("latest_version_name") val latestVersionName: String,
    @SerializedName("min_supported_version") val minSupportedVersion: Int,
    @SerializedName("force_update") val forceUpdate: Boolean,
    @SerializedName("apk_url") val apkUrl: String,
    @SerializedName("sha256") val sha256: String,
    @SerializedName("release_notes_en") val releaseNotesEn: String?,
    @SerializedName("release_notes_ur") val releaseNotesUr: String?
)
