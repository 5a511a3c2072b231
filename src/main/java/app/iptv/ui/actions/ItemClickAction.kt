package app.iptv.ui.actions

import androidx.compose.runtime.MutableState

/**
 * The category list header's click (kind 4): no protected category waits for its PIN any more (state holds its
 * id, "" none), and onClick gets null, the choice of all categories.
 */
@Suppress("UNCHECKED_CAST")
class ItemClickAction(
    private val onClick: Function1<*, *>,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (state as MutableState<String>).value = ""
        (onClick as (Any?) -> Any?)(null)
    }
}
