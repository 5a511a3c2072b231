/*
 * Carries telemetry settings read by Gson from JSON, and all three of its properties are
 * non-nullable.
 */
package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

data class LoggingDto(
    @SerializedName("telemetry_enabled") val telemetryEnabled: Boolean,
    @SerializedName("upload_url") val uploadUrl: String,
    @SerializedName("log_level") val logLevel: String,
)
