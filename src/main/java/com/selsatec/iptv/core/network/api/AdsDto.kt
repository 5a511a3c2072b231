package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the two URLs may be null; every other field lacks a default.
 */
data class AdsDto(
    @b_2("enabled") val enabled: Boolean,
    @b_2("frequency_channel_switches") val frequencyChannelSwitches: Int,
    @b_2("frequency_vod_plays") val frequencyVodPlays: Int,
    @b_2("skip_after_seconds") val skipAfterSeconds: Int,
    @b_2("sponsor_feed_url") val sponsorFeedUrl: String?,
    @b_2("vast_rotation_url") val vastRotationUrl: String?,
)
