/*
 * Xtream authentication reply whose user info and server info are both nullable, so either may be
 * missing.
 */
package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

data class XtreamAuthResponseDto(
    @SerializedName("user_info") val userInfo: XtreamUserInfoDto?,
    @SerializedName("server_info") val serverInfo: XtreamServerInfoDto?
)
