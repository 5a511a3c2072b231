package U

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// Leftover names of compose-ui used by the first commit's compiled code, pointed at the real members.

/** Modifier.Companion. */
typealias l_2 = Modifier.Companion

/** Modifier (the empty modifier). */
val Modifier.Companion.a: Modifier get() = Modifier

/** Alignment.Companion. */
typealias b_2 = Alignment.Companion

/** Alignment.Start (a Column's default). */
val Alignment.Companion.q: Alignment.Horizontal get() = Alignment.Start

/** Alignment.CenterVertically (a Row's). */
val Alignment.Companion.o: Alignment.Vertical get() = Alignment.CenterVertically

/** ComposedModifierKt. */
object a_2 {
    /** materializeModifier(composer, modifier). */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
