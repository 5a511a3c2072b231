/*
 * Moves focus to onShow or onHide after a short pause, choosing by whether an ad is currently
 * showing.
 */
package app.iptv.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.selsatec.iptv.core.ads.AdDisplayState
import kotlinx.coroutines.delay

suspend fun AdAutoHideJob(
    adState: AdDisplayState,
    isPremium: Boolean,
    onShow: FocusRequester,
    onHide: FocusRequester,
    isPlayingState: MutableState<Boolean>,
    isAdShowingState: MutableState<Boolean>
) {
    // Returns without any delay or focus change while a video ad plays, for premium users, or
    // during playback.
    if (adState is AdDisplayState.ShowingVideoAd || isPremium || isPlayingState.value) return
    delay(90L)
    try {
        if (isAdShowingState.value) onShow.requestFocus() else onHide.requestFocus()
    } catch (e: Exception) {}
}
