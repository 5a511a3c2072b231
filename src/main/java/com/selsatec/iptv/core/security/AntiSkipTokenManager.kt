package com.selsatec.iptv.core.security

import java.security.MessageDigest

object AntiSkipTokenManager {
    /**
     * The answer to an ad session's challenge, sent as challenge_response to verify-ad: SHA-256
     * (lowercase hex) of "deviceId:sessionId:challenge:watchedSeconds" in UTF-8, so the server can
     * rebuild it from the other fields of the same request.
     */
    fun generateChallengeSolution(deviceId: String, sessionId: String, challenge: String, watchedSeconds: Int): String {
        val payload = "$deviceId:$sessionId:$challenge:$watchedSeconds".toByteArray(Charsets.UTF_8)
        return MessageDigest.getInstance("SHA-256").digest(payload).joinToString("") { "%02x".format(it) }
    }
}
