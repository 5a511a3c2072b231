/*
 * Waits 12 seconds, then reports a render failure only if the same session's video ad is still
 * showing without confirmed rendering.
 */
package com.selsatec.iptv.core.ads

import kotlinx.coroutines.delay

internal suspend fun AdSessionManager.renderTimeoutCheck(sessId: String) {
    delay(12_000L)
    val current = _adState.value
    if (current is AdDisplayState.ShowingVideoAd && !current.renderConfirmed && current.adData.sessionId == sessId) {
        onAdRenderFailed(sessId, "RENDER_TIMEOUT_12S", "Creative did not render visible content within 12 seconds")
    }
}
