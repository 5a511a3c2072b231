package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName as Json

/**
 * Fields default to null, so partial replies still build; counts and expiry stay strings.
 */
data class XtreamUserInfoDto(
    @Json("username") val username: String? = null,
    @Json("status") val status: String? = null,
    @Json("auth") val auth: Int? = null,
    @Json("message") val message: String? = null,
    @Json("exp_date") val expDate: String? = null,
    @Json("is_trial") val isTrial: String? = null,
    @Json("active_cons") val activeCons: String? = null,
    @Json("max_connections") val maxConnections: String? = null
)
