/*
 * Carries server settings from the remote configuration: active and fallback IPTV DNS values,
 * DNS-over-HTTPS switches and addresses, a stream timeout, and buffer sizes.
 */
package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

data class ServerDto(

    @SerializedName("active_iptv_dns") val activeIptvDns: String,

    @SerializedName("fallback_iptv_dns") val fallbackIptvDns: String,

    @SerializedName("doh_enabled") val dohEnabled: Boolean,

    @SerializedName("primary_doh") val primaryDoh: String,

    @SerializedName("secondary_doh") val secondaryDoh: String,

    @SerializedName("stream_timeout_ms") val streamTimeoutMs: Int,

    @SerializedName("buffer_size_low_ram_kb") val bufferSizeLowRamKb: Int,

    @SerializedName("buffer_size_standard_kb") val bufferSizeStandardKb: Int
)
