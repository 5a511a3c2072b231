package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A content block built once by the singleton classes: a group [key], the [block] it runs and whether the
 * composer tracks it, in the order those classes pass them (the runtime's ComposableLambdaImpl). A block that is
 * already a composable lambda (a Kotlin `@Composable` val) is used as it is: wrapped again, the runtime's cast of its
 * block to a function of the called arity fails for a receiver block (a button's RowScope content), since a
 * ComposableLambdaImpl reports arity 2.
 */
open class ComposableBlock(key: Int, block: Any, tracked: Boolean) :
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block))
