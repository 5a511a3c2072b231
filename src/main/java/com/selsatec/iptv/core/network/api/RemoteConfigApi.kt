/*
 * Declares the Retrofit endpoint that fetches the remote configuration and sends the device
 * identity and app version code as request headers.
 */
package com.selsatec.iptv.core.network.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** Contract for fetching the remote config from api.php. */
interface RemoteConfigApi {
    /**
     * Returning Response rather than the bare body lets callers check the HTTP status instead of
     * getting an exception on non-2xx replies, and the call must run inside a coroutine.
     */
    @GET("api.php")
    suspend fun fetchConfig(
        @Query("action") action: String = "config",
        @Header("X-Device-Id") deviceId: String,
        @Header("X-Device-Type") deviceType: String,
        @Header("X-App-Version-Code") appVersionCode: Int,
    ): Response<RemoteConfigResponseDto>
}
