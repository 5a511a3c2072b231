// Leftover names of Compose UI graphics used by the first commit's compiled code, pointed at the real members
package b0

import androidx.compose.ui.graphics.Color

/** The light label and button colour the compiled code names b0.t_2.c (Color.White, as the converted files read it). */
val Color.Companion.c: Color get() = Color.White
