/*
 * Immutable session value: only authMode is required, and other fields default to null, non-VIP,
 * no expiry and one connection.
 */
package com.selsatec.iptv.core.domain.model

data class UserSession(
    val authMode: AuthMode,
    val username: String? = null,
    val password: String? = null,
    val serverUrl: String? = null,
    val m3uUrl: String? = null,
    val localM3uPath: String? = null,
    val isVip: Boolean = false,
    val expireDateEpoch: Long? = null,
    val maxConnections: Int = 1
)
