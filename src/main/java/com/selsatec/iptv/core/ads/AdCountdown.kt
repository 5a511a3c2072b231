/*
 * Ticks a video ad's countdown once a second in the shared state, quitting once another ad or no
 * video ad is shown, and completes the ad if still current.
 */
package com.selsatec.iptv.core.ads

import kotlinx.coroutines.delay

suspend fun AdSessionManager.runAdCountdown(
    duration: Int,
    sessionId: String,
    skipAfter: Int
) {
    var remainingSeconds = duration - 1
    while (remainingSeconds >= 0) {
        delay(1_000L)
        val currentState = _adState.value
        if (currentState !is AdDisplayState.ShowingVideoAd) {
            break
        }
        if (currentState.adData.sessionId != sessionId) {
            break
        }
        // Duration 10, skipAfter 5: the fifth tick has remainingSeconds 5, so canSkip turns true.
        val skippable = duration - remainingSeconds >= skipAfter
        _adState.value = currentState.copy(
            remainingSeconds = remainingSeconds,
            canSkip = skippable
        )
        remainingSeconds--
    }
    val finalState = _adState.value
    if (finalState is AdDisplayState.ShowingVideoAd && finalState.adData.sessionId == sessionId) {
        completeCurrentAd(false)
    }
}
