// Leftover names of Compose UI text used by the first commit's compiled code, pointed at the real members
package F0

import androidx.compose.ui.text.font.FontWeight

/** FontWeight.Bold. */
val FontWeight.Companion.j: FontWeight get() = FontWeight.Bold
