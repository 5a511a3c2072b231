package p0

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

// Leftover names of Compose UI layout used by the first commit's compiled code, pointed at the real members.

typealias P_2 = Placeable.PlacementScope
typealias Q_2 = Placeable
typealias H_2 = Measurable
typealias K_2 = MeasureScope
