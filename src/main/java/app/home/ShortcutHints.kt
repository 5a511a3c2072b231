package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** DPadFocusableCardContent's card labels: PlaybackStatusRow's [mode], lit when [highlighted]. */
@Composable
fun ShortcutHints(highlighted: Boolean, stateHolder: MutableState<*>, mode: Int) = PlaybackStatusRow(highlighted, stateHolder, mode)()
