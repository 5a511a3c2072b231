package com.selsatec.iptv.core.domain.model

/**
 * Flags that switch app features on or off.
 */
data class FeatureToggles(
    val freeModeEnabled: Boolean = true,
    val freePlaylistUrl: String = "",
    val allowM3uUrl: Boolean = true,
    val allowLocalM3u: Boolean = true,
    val allowXtreamCustomUrl: Boolean = true,
    val allowStalkerMac: Boolean = true,
    val qrLoginEnabled: Boolean = true,
    val multiviewEnabled: Boolean = true,
    val dvrRecordingEnabled: Boolean = true,
    val opensubtitlesEnabled: Boolean = true
)
