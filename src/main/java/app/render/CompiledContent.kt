package app.render

/** Draws a content block (called with the composer and its changed flags) in the current composition. */
@androidx.compose.runtime.Composable
fun CompiledContent(content: (Any?, Any?) -> Any?) {
    content(androidx.compose.runtime.currentComposer, 0)
}
