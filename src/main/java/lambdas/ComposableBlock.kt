package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A content block built once by the singleton classes: a group [key], the [block] it runs and whether the
 * composer tracks it, in the order those classes pass them (the runtime's ComposableLambdaImpl).
 */
open class ComposableBlock(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)
