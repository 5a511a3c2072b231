// Leftover names of the Compose runtime used by the first commit's compiled code, pointed at the real members

package Q

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** The runtime's ComposableLambdaImpl under its leftover name, for Java callers: (key, block, tracked). */
class a_2(key: Int, block: Any, tracked: Boolean) : lambdas.ComposableBlock(key, block, tracked)

/** ComposableLambdaKt. */
object b_2 {
    /** The tracked composable lambda remembered under [key] in [composer] (tracked = true pruned). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> b(key: Int, block: Any, composer: Composer): T = composableLambda(composer, key, true, block) as T
}
