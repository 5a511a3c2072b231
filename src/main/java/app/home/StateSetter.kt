package app.home

import androidx.compose.runtime.MutableState
import java.util.Locale

// Writes the value handed to it into the state; mode 0 stores it upper-cased
class StateSetter(
    private val state: MutableState<Any?>,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * Modes 4 and 7 expect a Boolean and every other mode a String; any other value type throws
     * ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val it = value as String
                state.value = it.uppercase(Locale.ROOT)
            }
            4, 7 -> {
                val it = value as Boolean
                state.value = it
            }
            else -> {
                val it = value as String
                state.value = it
            }
        }
    }
}
