package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName

/** Pairing state, with the credentials once paired. */
data class PairingStatusDto(
    @SerializedName("paired") val paired: Boolean = false,
    @SerializedName("username") val username: String? = null,
    @SerializedName("password") val password: String? = null,
)
