package app.iptv.ui

import com.selsatec.iptv.core.ads.AdDisplayState
import kotlinx.coroutines.delay

// Hides the banner after ten seconds unless an ad is showing, it was dismissed,
// the user is interacting or a video ad is on screen.
suspend fun AdBannerAutoHide(
    adShowing: Boolean,
    adState: AdDisplayState,
    bannerVisible: androidx.compose.runtime.MutableState<Boolean>,
    dismissed: androidx.compose.runtime.MutableState<Boolean>,
    userInteracting: androidx.compose.runtime.MutableState<Boolean>,
) {
    if (adShowing || !bannerVisible.value || dismissed.value || userInteracting.value ||
        adState is AdDisplayState.ShowingVideoAd
    ) {
        return
    }

    // The conditions are read once before the wait. A change during the ten seconds does not stop
    // the hide unless the coroutine is cancelled.
    delay(10_000)
    bannerVisible.value = false
}
