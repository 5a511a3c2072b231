package app.render

/** Draws a content block (called with the composer and its changed flags) in the current composition. */
@androidx.compose.runtime.Composable
fun CompiledContent(content: (Any?, Any?) -> Any?) {
    content(androidx.compose.runtime.currentComposer, 0)
}

/**
 * A content block (a composable lambda or a ComposableBlock) handed to code that takes it as a plain FunctionN:
 * unchecked, since a cast to a Kotlin function type checks the arity, and such a block reports another FunctionN
 * or none.
 */
@Suppress("UNCHECKED_CAST")
fun <T> compiledLambda(content: Any): T = content as T
