package app.iptv.ui

import com.selsatec.iptv.core.ads.AdDisplayState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/** Requests focus after a short delay once the shown video ad can be skipped. */
suspend fun AdSkipTimer(
    adState: AdDisplayState,
    autoFocus: Boolean,
    onTimeout: FocusRequester
) {
    // The cast throws ClassCastException unless the state is ShowingVideoAd.
    if (!(adState as AdDisplayState.ShowingVideoAd).canSkip || !autoFocus) return
    delay(60L)
    // requestFocus throws if the requester is not attached. That failure is ignored.
    try {
        onTimeout.requestFocus()
    } catch (e: Exception) {}
}
