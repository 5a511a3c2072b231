/*
 * Sets fixed left, right and up focus targets and chooses the down target by whether the list
 * holds anything.
 */
package app.iptv.ui

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusPropertiesWithList(
    val leftFocus: FocusRequester,
    val rightFocus: FocusRequester,
    val upFocus: FocusRequester,
    val items: List<Any>,
    val downFocusWithItems: FocusRequester,
    val downFocusEmpty: FocusRequester,
) {

    operator fun invoke(focusProperties: FocusProperties) {
        focusProperties.let { scope ->
            leftFocus.let { scope.left = it }
            rightFocus.let { scope.right = it }
            upFocus.let { scope.up = it }
            // For example, an empty list sends down-navigation to downFocusEmpty, while one or
            // more items send it to downFocusWithItems.
            val hasItems = items.isNotEmpty()
            (if (hasItems) downFocusWithItems else downFocusEmpty).let { scope.down = it }
        }
    }
}
