/*
 * Carries feature switches read by Gson from JSON: nine Boolean flags plus freePlaylistUrl, each
 * tied to its snake_case key through @SerializedName.
 */
package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-nullable and has no default, so Kotlin code that builds one must pass all
 * ten values.
 */
data class FeaturesDto(
    @SerializedName("free_mode_enabled") val freeModeEnabled: Boolean,
    @SerializedName("free_playlist_url") val freePlaylistUrl: String,
    @SerializedName("allow_m3u_url") val allowM3uUrl: Boolean,
    @SerializedName("allow_local_m3u") val allowLocalM3u: Boolean,
    @SerializedName("allow_xtream_custom_url") val allowXtreamCustomUrl: Boolean,
    @SerializedName("allow_stalker_mac") val allowStalkerMac: Boolean,
    @SerializedName("qr_login_enabled") val qrLoginEnabled: Boolean,
    @SerializedName("multiview_enabled") val multiviewEnabled: Boolean,
    @SerializedName("dvr_recording_enabled") val dvrRecordingEnabled: Boolean,
    @SerializedName("opensubtitles_enabled") val opensubtitlesEnabled: Boolean,
)
