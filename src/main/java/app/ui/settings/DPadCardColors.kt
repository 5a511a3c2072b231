package app.ui.settings

import androidx.compose.ui.graphics.Color

// DPadCardLambda's named colours: the focused fill of kinds 0 and 3 (and kind 3's border), kind 0's resting fill
// (the slate of the other kinds' translucent fills, opaque) and the focused fill of the chips (kinds 1 and 2).
val BrilliantBlue = Color(0xFF3B82F6)
val CardBackground = Color(0xFF1E293B)
val FocusedChip = colorWarm
