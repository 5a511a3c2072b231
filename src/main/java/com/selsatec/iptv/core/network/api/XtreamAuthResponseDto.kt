package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable, so a response may hold neither user nor server info.
 */
data class XtreamAuthResponseDto(
    @b_2("user_info") val userInfo: XtreamUserInfoDto?,
    @b_2("server_info") val serverInfo: XtreamServerInfoDto?
)
