package app.render

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** A card body drawn inside a focusable card: [invoke] gets the card's scope and its focus. */
interface FocusableContent {
    @Composable
    operator fun invoke(scope: BoxScope, focused: Boolean)
}

/**
 * A focusable card's body ([FocusableContent]) that also runs as a content block: the content
 * tables wrap these in a ComposableBlock, which calls the block with the card's scope, its focus, the
 * composer and the changed flags.
 */
interface FocusableContentBlock : FocusableContent, (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val body: @Composable BoxScope.(Boolean) -> Unit = { this@FocusableContentBlock.invoke(this, it) }
        return asBlock(body)(p1, p2, p3, p4)
    }
}

@Suppress("UNCHECKED_CAST")
private fun asBlock(body: Any): (Any?, Any?, Any?, Any?) -> Any? = body as (Any?, Any?, Any?, Any?) -> Any?
