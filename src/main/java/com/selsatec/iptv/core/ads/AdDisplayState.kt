package com.selsatec.iptv.core.ads

import app.ads.AdSessionData

/**
 * What the ad overlay shows: nothing, or one ad with its countdown. remainingSeconds counts down
 * once the creative has rendered, and canSkip turns true after the skip lock.
 */
sealed class AdDisplayState {
    data object Idle : AdDisplayState()

    data class ShowingVideoAd(
        val adData: AdSessionData,
        val sponsorName: String,
        val advertiserId: String,
        val manualAdId: Int,
        val isRealVideo: Boolean,
        val renderMode: String,
        val htmlCode: String,
        val renderConfirmed: Boolean,
        val remainingSeconds: Int,
        val canSkip: Boolean
    ) : AdDisplayState()
}
