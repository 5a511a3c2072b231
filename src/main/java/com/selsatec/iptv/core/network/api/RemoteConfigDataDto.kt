/*
 * Groups the sections of the remote configuration payload, each bound by Gson to its JSON key.
 */
package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

data class RemoteConfigDataDto(
    @SerializedName("server") val server: ServerDto,
    @SerializedName("features") val features: FeaturesDto,
    @SerializedName("announcement") val announcement: AnnouncementDto?,
    @SerializedName("updater") val updater: UpdaterDto,
    @SerializedName("ads") val ads: AdsDto,
    @SerializedName("logging") val logging: LoggingDto
)
