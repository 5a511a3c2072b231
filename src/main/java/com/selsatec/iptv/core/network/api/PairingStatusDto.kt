package com.selsatec.iptv.core.network.api

import com.google.gson.annotations.SerializedName as b_2

/** Pairing state, with the credentials once paired. */
data class PairingStatusDto(
    @b_2("paired") val paired: Boolean = false,
    @b_2("username") val username: String? = null,
    @b_2("password") val password: String? = null,
)
