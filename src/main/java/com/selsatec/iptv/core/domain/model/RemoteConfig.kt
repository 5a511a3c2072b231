package com.selsatec.iptv.core.domain.model

/**
 * Top-level remote configuration grouping server, feature, announcement, updater, ad and logging settings.
 */
data class RemoteConfig(
    val server: ServerConfig,
    val features: FeatureToggles,
    val announcement: AnnouncementAlert?,
    val updater: AppUpdaterConfig,
    val ads: AdConfig,
    val logging: TelemetryConfig
)
