package app.iptv.ui.actions

import androidx.compose.runtime.MutableState

/**
 * The button of ChannelListContent kind 1 (code 6): hands the values of [first] and [second] to [callback], then
 * clears [third], the flag holding the form open.
 */
class CallbackAction(
    val callback: Function2<*, *, *>,
    val first: MutableState<*>,
    val second: MutableState<*>,
    val third: MutableState<*>,
    val code: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?, Any?) -> Any?)(first.value, second.value)
        (third as MutableState<Any?>).value = false
    }
}
