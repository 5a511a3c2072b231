package F0

import androidx.compose.ui.text.font.FontWeight

// Leftover names of compose-ui-text used by the first commit's compiled code, pointed at the real members.

/** FontWeight.Companion. */
typealias k_2 = FontWeight.Companion

/** FontWeight.Black. */
val FontWeight.Companion.l: FontWeight get() = FontWeight.Black

/** FontWeight.Bold. */
val FontWeight.Companion.j: FontWeight get() = FontWeight.Bold
