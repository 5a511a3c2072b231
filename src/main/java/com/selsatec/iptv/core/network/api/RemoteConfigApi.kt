package com.selsatec.iptv.core.network.api

import retrofit2.Response as O_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.Query as t_2

/** Contract for fetching the remote config from api.php. */
interface RemoteConfigApi {
    /**
     * action defaults to "config", so callers pass only the device id, type and version code.
     */
    @f_2("api.php")
    suspend fun fetchConfig(
        @t_2("action") action: String = "config",
        @i_2("X-Device-Id") deviceId: String,
        @i_2("X-Device-Type") deviceType: String,
        @i_2("X-App-Version-Code") appVersionCode: Int,
    ): O_2<RemoteConfigResponseDto>
}
