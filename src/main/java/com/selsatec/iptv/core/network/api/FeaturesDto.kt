package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is non-null without a default, so freePlaylistUrl must hold a string even when
 * freeModeEnabled is false.
 */
data class FeaturesDto(
    @b_2("free_mode_enabled") val freeModeEnabled: Boolean,
    @b_2("free_playlist_url") val freePlaylistUrl: String,
    @b_2("allow_m3u_url") val allowM3uUrl: Boolean,
    @b_2("allow_local_m3u") val allowLocalM3u: Boolean,
    @b_2("allow_xtream_custom_url") val allowXtreamCustomUrl: Boolean,
    @b_2("allow_stalker_mac") val allowStalkerMac: Boolean,
    @b_2("qr_login_enabled") val qrLoginEnabled: Boolean,
    @b_2("multiview_enabled") val multiviewEnabled: Boolean,
    @b_2("dvr_recording_enabled") val dvrRecordingEnabled: Boolean,
    @b_2("opensubtitles_enabled") val opensubtitlesEnabled: Boolean,
)
