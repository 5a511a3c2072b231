/*
 * Waits 70 ms, then requests focus on the target and ignores any exception the request throws.
 */
package app.home

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class DelayedRelock(
    private val relockTarget: FocusRequester,
) {
    suspend operator fun invoke() {
        delay(70L)
        try {
            relockTarget.requestFocus()
        } catch (_: Exception) {
        }
    }
}
