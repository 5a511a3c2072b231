/*
 * Top-level remote configuration reply that Gson fills with a status, a timestamp and the nested
 * config sections.
 */
package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

data class RemoteConfigResponseDto(
    @SerializedName("status") val status: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("config") val config: RemoteConfigDataDto
)
