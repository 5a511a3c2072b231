package app.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedInvokeCoroutine(private val focusRequester: androidx.compose.ui.focus.FocusRequester) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Pauses 80 ms before requesting focus; a failed request is ignored
        delay(80)
        // delay() is outside the try, so cancellation during the pause still propagates.
        try {
            focusRequester.requestFocus()
        } catch (e: Exception) {
            }
        }
    }
