package com.selsatec.iptv.core.domain.model

/**
 * How a session signs in: the branded Xtream panel (VIP), a custom Xtream server, free mode, an M3U URL or a
 * local M3U file. Saved by name in the session preferences.
 */
enum class AuthMode {
    BRANDED_XTREAM, CUSTOM_XTREAM, FREE_MODE, M3U_URL, LOCAL_M3U
}
