/*
 * Holds ad settings; the defaults leave ads enabled and every URL empty.
 */
package com.selsatec.iptv.core.domain.model

data class AdConfig(
    val enabled: Boolean = true,
    val frequencyChannelSwitches: Int = 5,
    val frequencyVodPlays: Int = 1,
    val skipAfterSeconds: Int = 5,
    val sponsorFeedUrl: String = "",
    val vastRotationUrl: String = ""
)
