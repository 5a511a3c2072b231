package app.iptv.ui

import androidx.compose.runtime.MutableLongState

/** The delegate setter of the player's remembered timestamp, as TimestampedAction names it. */
object TimestampStates {
    @JvmStatic
    fun setTimestamp(state: MutableLongState, time: Long) {
        state.longValue = time
    }
}
