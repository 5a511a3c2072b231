@file:Suppress("NOTHING_TO_INLINE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.render

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

// Short names for Composer members that some content blocks still call; each extension points at the real
// Composer member.

/** compoundKeyHash */
val Composer.P: Int get() = compoundKeyHash

/** currentCompositionLocalMap */
inline fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode() */
inline fun Composer.X() = startReusableNode()

/** inserting */
val Composer.O: Boolean get() = inserting

/** skipToGroupEnd() */
inline fun Composer.O() = skipToGroupEnd()

/** createNode(factory) */
inline fun <T> Composer.l(noinline factory: () -> T) = createNode(factory)

/** useNode() */
inline fun Composer.g0() = useNode()

/** rememberedValue() */
inline fun Composer.K(): Any? = rememberedValue()

/** updateRememberedValue(value) */
inline fun Composer.d0(value: Any?) = updateRememberedValue(value)

/** p(true) = endNode(), p(false) = endReplaceGroup() */
inline fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** startReplaceGroup(key) */
inline fun Composer.T(key: Int) = startReplaceGroup(key)

/** skipping */
inline fun Composer.B(): Boolean = skipping

/** changed(value) */
inline fun Composer.f(value: Any?): Boolean = changed(value)

/** changed(value) for a Boolean */
inline fun Composer.g(value: Boolean): Boolean = changed(value)

/** changedInstance(value) */
inline fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** Draws a content block (called with the composer and its changed flags) in the current composition. */
@androidx.compose.runtime.Composable
fun CompiledContent(content: (Any?, Any?) -> Any?) {
    content(androidx.compose.runtime.currentComposer, 0)
}
