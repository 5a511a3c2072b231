package app.iptv.ui.actions

import androidx.compose.runtime.MutableState
import app.home.ChannelListLambda
import com.selsatec.iptv.core.domain.model.Channel

/**
 * The channel panel's list (ChannelListContent kind 0): ChannelListLambda's channel rows (mode 2), the row whose name
 * is [selected] marked; a chosen row clears [state] and goes to [onSelect].
 */
@Suppress("UNCHECKED_CAST")
fun ChannelListItems(items: List<*>, selected: String, onSelect: Function1<*, *>, state: MutableState<*>) =
    ChannelListLambda(items as List<Channel>, selected, onSelect as (Channel) -> Unit, state)
