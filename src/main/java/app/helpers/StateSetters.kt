@file:JvmMultifileClass
@file:JvmName("AppHelpers")

package app.helpers

import androidx.compose.runtime.MutableState
import app.iptv.ui.writeFlag

/** The delegate setter of a settings dialog's remembered Boolean state, as FlagResetAction names it. */
fun setBooleanState(state: MutableState<Any?>, on: Boolean) = writeFlag(state, on)
