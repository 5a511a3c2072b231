package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * logLevel is an unchecked string; uploadUrl is required even with telemetry off.
 */
data class LoggingDto(
    @b_2("telemetry_enabled") val telemetryEnabled: Boolean,
    @b_2("upload_url") val uploadUrl: String,
    @b_2("log_level") val logLevel: String,
)
