// Leftover names of Compose UI text used by the first commit's compiled code, pointed at the real members
package F0

import androidx.compose.ui.text.font.FontWeight

typealias k_2 = FontWeight

val FontWeight.Companion.j: FontWeight get() = FontWeight.Bold
val FontWeight.Companion.l: FontWeight get() = FontWeight.Black
