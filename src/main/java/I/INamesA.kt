package I

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// Leftover names of the Compose runtime used by the first commit's compiled code, pointed at the real members.

/** Composer, the parameter type of every compiled invoke(composer, changed). */
typealias m_2 = Composer

/** ComposerImpl, as the compiled code casts its composer; the app.render extensions give its short members. */
typealias q_2 = Composer

/** MutableState, of any value type. */
typealias g0_2 = MutableState<*>

/** Composer.Companion */
typealias l_2 = Composer.Companion

/** Composer.Empty, the value rememberedValue() returns when nothing is remembered yet. */
val Composer.Companion.a: Any get() = Composer.Empty
