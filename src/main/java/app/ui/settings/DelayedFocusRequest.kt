package app.ui.settings

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

// Requests focus after a short delay, ignoring failures
class DelayedFocusRequest(private val focusRequester: FocusRequester) {
    suspend fun run() {
        // Waits 80 ms, then asks for focus; a requestFocus exception is dropped, while
        // cancellation during the delay still propagates.
        delay(80)
        try { focusRequester.requestFocus() } catch (e: Exception) { /* swallowed */ }
    }
}
