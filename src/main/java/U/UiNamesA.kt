package U

import androidx.compose.ui.Modifier

// Leftover names of Compose UI used by the first commit's compiled code, pointed at the real members.

/** Modifier.Companion */
typealias l_2 = Modifier.Companion

/** Modifier (the empty modifier, Modifier.Companion itself) */
val Modifier.Companion.a: Modifier get() = this
