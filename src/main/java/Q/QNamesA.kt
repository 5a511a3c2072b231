@file:Suppress("UNCHECKED_CAST")

package Q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

// Leftover names of the Compose runtime used by the first commit's compiled code, pointed at the real members.

/** ComposableLambdaImpl(key, tracked, block), built as (key, block, tracked). */
typealias a_2 = lambdas.ComposableBlock

/** ComposableLambdaKt */
object b_2 {
    /** rememberComposableLambda(key, tracked = true, block): the block remembered in the composition, as content. */
    fun <T> b(key: Int, block: Any, composer: Composer): T = composableLambda(composer, key, true, block) as T
}
