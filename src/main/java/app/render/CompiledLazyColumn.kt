/*
 * Runs LazyColumn under a composer the caller already holds, deciding every argument from the
 * defaults mask and nulls. The call builds an ordinary composable lambda that resolves each
 * argument, then invokes it as a plain function with that composer. The caller's changed flags are
 * never forwarded. A null value falls back to LazyColumn's default even when its bit is clear.
 */
package app.render

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * LazyColumn with the composer, changed flags and default mask as explicit parameters, for content blocks that call it
 * with an explicit composer.
 */
object CompiledLazyColumn {
    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
     * flingBehavior, userScrollEnabled, content); bit i of defaults set means parameter i takes LazyColumn's default.
     */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        // True when the bit is clear, meaning the caller's value is used. For example, defaults =
        // 129 sets bits 0 and 7, so modifier becomes Modifier and userScrollEnabled becomes true,
        // while reverseLayout is still taken from the caller.
        fun set(bit: Int) = defaults and (1 shl bit) == 0
        // The default vertical arrangement follows the resolved reverse value, so a reversed list
        // with no arrangement given stacks from Arrangement.Bottom.
        val body: @Composable () -> Unit = {
            val reverse = if (set(3)) reverseLayout else false
            LazyColumn(
                if (set(0) && modifier != null) modifier else Modifier,
                if (set(1) && state != null) state else rememberLazyListState(),
                if (set(2) && contentPadding != null) contentPadding else PaddingValues(0.dp),
                reverse,
                if (set(4) && verticalArrangement != null) verticalArrangement else if (!reverse) Arrangement.Top else Arrangement.Bottom,
                if (set(5) && horizontalAlignment != null) horizontalAlignment else Alignment.Start,
                if (set(6) && flingBehavior != null) flingBehavior else ScrollableDefaults.flingBehavior(),
                if (set(7)) userScrollEnabled else true,
                content,
            )
        }
        // A composable lambda is called here as a (Composer, Int) function, passing 1 as its
        // changed flags in place of the caller's changed argument.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
