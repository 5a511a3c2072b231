package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * The keys give the units: stream timeout in milliseconds, both buffer sizes in kilobytes.
 */
data class ServerDto(

    @b_2("active_iptv_dns") val activeIptvDns: String,

    @b_2("fallback_iptv_dns") val fallbackIptvDns: String,

    @b_2("doh_enabled") val dohEnabled: Boolean,

    @b_2("primary_doh") val primaryDoh: String,

    @b_2("secondary_doh") val secondaryDoh: String,

    @b_2("stream_timeout_ms") val streamTimeoutMs: Int,

    @b_2("buffer_size_low_ram_kb") val bufferSizeLowRamKb: Int,

    @b_2("buffer_size_standard_kb") val bufferSizeStandardKb: Int
)
