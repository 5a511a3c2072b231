package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName as Json

/**
 * Every field is nullable, and ports arrive as strings that callers must parse.
 */
data class XtreamServerInfoDto(
    @Json("url") val url: String?,
    @Json("port") val port: String?,
    @Json("https_port") val httpsPort: String?,
    @Json("server_protocol") val serverProtocol: String?
)
