package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Wraps the config with a status string and a Long timestamp.
 */
data class RemoteConfigResponseDto(
    @b_2("status") val status: String,
    @b_2("timestamp") val timestamp: Long,
    @b_2("config") val config: RemoteConfigDataDto
)
