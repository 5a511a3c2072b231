package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Announcement is the only optional section; every other config section is non-null.
 */
data class RemoteConfigDataDto(
    @b_2("server") val server: ServerDto,
    @b_2("features") val features: FeaturesDto,
    @b_2("announcement") val announcement: AnnouncementDto?,
    @b_2("updater") val updater: UpdaterDto,
    @b_2("ads") val ads: AdsDto,
    @b_2("logging") val logging: LoggingDto
)
