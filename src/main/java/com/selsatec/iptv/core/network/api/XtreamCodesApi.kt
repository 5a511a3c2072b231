package com.selsatec.iptv.core.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Contract of an Xtream Codes panel (player_api.php) on the Retrofit base URL. Without an action
 * the call is the account check; every other call adds a fixed action.
 *
 * Pairing is served under the same base: GET api/v1/iptv/pairing/status?code=<pairing code>, answering
 * {"paired": bool, "username": str?, "password": str?}.
 */
interface XtreamCodesApi {
    @GET("player_api.php")
    suspend fun authenticate(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<XtreamAuthResponseDto>

    @GET("player_api.php?action=get_live_categories")
    suspend fun getLiveCategories(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<List<XtreamCategoryDto>>

    @GET("player_api.php?action=get_live_streams")
    suspend fun getLiveStreams(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<List<XtreamLiveStreamDto>>

    @GET("player_api.php?action=get_vod_categories")
    suspend fun getVodCategories(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<List<XtreamCategoryDto>>

    @GET("player_api.php?action=get_vod_streams")
    suspend fun getVodStreams(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<List<XtreamVodStreamDto>>

    @GET("player_api.php?action=get_series_categories")
    suspend fun getSeriesCategories(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<List<XtreamCategoryDto>>

    @GET("player_api.php?action=get_series")
    suspend fun getSeries(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<List<XtreamSeriesDto>>

    @GET("player_api.php?action=get_series_info")
    suspend fun getSeriesInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("series_id") seriesId: Int,
    ): Response<XtreamSeriesInfoDto>

    /** Fetches a whole playlist from an absolute URL; the body is read in full. */
    @GET
    suspend fun downloadM3uPlaylist(@Url url: String): Response<ResponseBody>

    @GET("api/v1/iptv/pairing/status")
    suspend fun checkPairingStatus(@Query("code") code: String): Response<PairingStatusDto>
}
