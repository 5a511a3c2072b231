package I

import androidx.compose.runtime.State

// Leftover names of Compose runtime used by the first commit's compiled code, pointed at the real members.

typealias d1_2 = State<*>
