package app.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedInvokeCoroutine(private val callback: androidx.compose.ui.focus.FocusRequester) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        // Пауза 80 мс перед запросом фокуса; ошибки запроса игнорируются
        delay(80)
        // delay() is outside the try, so cancellation during the pause still propagates.
        try {
            callback.requestFocus()
        } catch (e: Exception) {
            }
        }
    }
