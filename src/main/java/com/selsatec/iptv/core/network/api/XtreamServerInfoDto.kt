/*
 * Gson target for the server part of an Xtream reply, mapped by its snake_case JSON names.
 */
package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and the ports are kept as strings.
 */
data class XtreamServerInfoDto(
    @SerializedName("url") val url: String?,
    @SerializedName("port") val port: String?,
    @SerializedName("https_port") val httpsPort: String?,
    @SerializedName("server_protocol") val serverProtocol: String?
)
