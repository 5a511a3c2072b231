/*
 * Gson target for the user part of an Xtream login reply, with JSON keys mapped by SerializedName.
 */
package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so an absent key leaves that field null; only auth is an Int,
 * while dates and counts stay strings.
 */
data class XtreamUserInfoDto(
    @SerializedName("username") val username: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("auth") val auth: Int? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("exp_date") val expDate: String? = null,
    @SerializedName("is_trial") val isTrial: String? = null,
    @SerializedName("active_cons") val activeCons: String? = null,
    @SerializedName("max_connections") val maxConnections: String? = null
)
