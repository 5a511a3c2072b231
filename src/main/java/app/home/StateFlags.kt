package app.home

import androidx.compose.runtime.MutableState

/** The delegate setter of a remembered Boolean state, as ScreenStateAction names it. */
object StateFlags {
    @JvmStatic
    fun setFlag(state: MutableState<Any?>, on: Boolean) {
        state.value = on
    }
}
