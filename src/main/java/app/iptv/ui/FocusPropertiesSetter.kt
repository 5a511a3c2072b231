/*
 * Writes four fixed focus targets into a FocusProperties scope, so directional navigation moves to
 * the given requesters. Every direction value, including unlisted ones, runs the same four
 * assignments, so direction does not change the result.
 */
package app.iptv.ui

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusPropertiesSetter(
    val leftFocus: FocusRequester,
    val rightFocus: FocusRequester,
    val upFocus: FocusRequester,
    val downFocus: FocusRequester,
    val direction: Int,
) {

    /**
     * Each call assigns left, right, up and down, replacing whatever was set on the same scope
     * before.
     */
    operator fun invoke(focusProperties: FocusProperties) {
        // Branches 0, 1, 2 and the fallback are identical. Any value of direction, negative or
        // large, yields the same four neighbours.
        when (direction) {
            0 -> {
                // The requesters are non-null, so each let simply runs its assignment once.
                leftFocus.let { focusProperties.left = it }
                rightFocus.let { focusProperties.right = it }
                upFocus.let { focusProperties.up = it }
                downFocus.let { focusProperties.down = it }
            }
            1 -> {
                leftFocus.let { focusProperties.left = it }
                rightFocus.let { focusProperties.right = it }
                upFocus.let { focusProperties.up = it }
                downFocus.let { focusProperties.down = it }
            }
            2 -> {
                leftFocus.let { focusProperties.left = it }
                rightFocus.let { focusProperties.right = it }
                upFocus.let { focusProperties.up = it }
                downFocus.let { focusProperties.down = it }
            }
            else -> {
                leftFocus.let { focusProperties.left = it }
                rightFocus.let { focusProperties.right = it }
                upFocus.let { focusProperties.up = it }
                downFocus.let { focusProperties.down = it }
            }
        }
    }
}
