package o

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State

// Leftover names of Compose animation used by the first commit's compiled code, pointed at the real members.

typealias h0_2 = Transition<*>.TransitionAnimationState<*, *>

/** value$delegate: the animation state's value, read through the state itself. */
val h0_2.l: State<*> get() = this
