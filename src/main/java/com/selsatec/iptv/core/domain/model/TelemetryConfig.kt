/*
 * Telemetry switch, upload URL and log level, with telemetry enabled and the level ERROR by
 * default.
 */
package com.selsatec.iptv.core.domain.model

data class TelemetryConfig(
    val telemetryEnabled: Boolean = true,
    val uploadUrl: String = "",
    val logLevel: String = "ERROR"
)
