package app.iptv.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState

/** The delegate setters of the player's remembered timestamp and flag, as TimestampedAction and TimedFlagAction name them. */
object TimestampStates {
    @JvmStatic
    fun setTimestamp(state: MutableLongState, time: Long) {
        state.longValue = time
    }

    @JvmStatic
    fun setFlag(state: MutableState<Any?>, on: Boolean) = writeFlag(state, on)
}
