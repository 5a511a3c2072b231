@file:Suppress("NOTHING_TO_INLINE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package I

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.State

// Leftover names of compose-runtime used by the first commit's compiled code, pointed at the real members.

/** Composer (the composer every compiled invoke(composer, changed) takes). */
typealias m_2 = Composer

/** ComposerImpl, reached through the public Composer (the short member names are in app.render.ComposerMembers). */
typealias q_2 = Composer

/** MutableState. */
typealias g0_2 = androidx.compose.runtime.MutableState<*>

/** Composer.Companion. */
typealias l_2 = Composer.Companion

/** Composer.Empty, the remember idiom's empty slot. */
val Composer.Companion.a: Any get() = Composer.Empty

/** The R8-merged class of compose-runtime top-level functions. */
internal object d_2 {
    /** Updater.set(composer, value, block), called as Y(block, composer, value). */
    @JvmStatic
    fun <T> Y(block: ComposeUiNode.(T) -> Unit, composer: Composer, value: T) = Updater<ComposeUiNode>(composer).set(value, block)

    /** updateChangedFlags(flags): a restart lambda's stored $changed, passed on with the force bit. */
    @JvmStatic
    fun updateChangedFlags(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)

    /** RecomposeScopeImplKt.updateChangedFlags(flags): the changed flags a restart lambda passes on. */
    @JvmStatic
    fun c0(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}

typealias d1_2 = State<*>
