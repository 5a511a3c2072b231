package runtime

import androidx.compose.runtime.MutableState

/** A remembered state as the app's Java action classes hold it (FlagResetAction): reads and writes go to [state]. */
class StateHolder(state: MutableState<Any?>) : MutableState<Any?> by state
