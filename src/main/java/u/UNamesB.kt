package u

// Leftover names of compose-foundation used by the first commit's compiled code, pointed at the real members.

/** LazyListScope. */
typealias f_2 = androidx.compose.foundation.lazy.LazyListScope
