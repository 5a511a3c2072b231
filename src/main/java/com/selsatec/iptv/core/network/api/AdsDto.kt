/*
 * Carries advertising settings read by Gson from JSON, with each property bound to its snake_case
 * key through @SerializedName.
 */
package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

/**
 * Only the two URL fields are nullable.
 */
data class AdsDto(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("frequency_channel_switches") val frequencyChannelSwitches: Int,
    @SerializedName("frequency_vod_plays") val frequencyVodPlays: Int,
    @SerializedName("skip_after_seconds") val skipAfterSeconds: Int,
    @SerializedName("sponsor_feed_url") val sponsorFeedUrl: String?,
    @SerializedName("vast_rotation_url") val vastRotationUrl: String?,
)
