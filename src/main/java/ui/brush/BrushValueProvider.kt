/*
 * Returns the style's alpha for kind 0; any other kind returns the style itself.
 */
package ui.brush

private class BrushValueProvider(
    private val kind: Int,
    private val style: TextForegroundStyle,
) : () -> Any? {
  override fun invoke(): Any? =
      when (kind) {
        0 -> style.alpha
        else -> style
      }
}
