package app.home

import androidx.compose.runtime.MutableState

/** StateSetter over a String state (the playlist panel's credential fields). */
@Suppress("UNCHECKED_CAST")
fun StateSetter(state: MutableState<String>, mode: Int): StateSetter = StateSetter(state as MutableState<Any?>, mode)
