/*
 * Packs three list-screen callbacks into one (Any) -> Unit class. Each public constructor fixes a
 * mode and places its arguments in the generic primary, secondary and tertiary slots, and invoke
 * casts them back. Mode 0 takes the typed query string, stores it and launches
 * ChannelSearchCoroutine. Modes 1 and 2 take a LazyListScope and emit keyed rows through
 * ChannelItem, for episodes and for channel search results.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.Episode
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Casts to generic MutableState and function types can't be checked at runtime because of erasure.
 * The private primary constructor lets only the typed constructors pair a mode with its slots.
 */
@Suppress("UNCHECKED_CAST")
class ChannelListLambda private constructor(
    private val mode: Int,
    private val stateHolder: MutableState<*>,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : (Any) -> Unit {
    // Episode list: state of the episodes, click callback, their series' channel, the series state.
    constructor(
        stateHolder: MutableState<List<Episode>>,
        onChannelClick: (Channel) -> Unit,
        selected: Channel,
        tertiary: MutableState<*>,
    ) : this(1, stateHolder, onChannelClick, selected, tertiary)

    // Search query change: scope for the search, query state, activity, results state.
    constructor(
        scope: CoroutineScope,
        stateHolder: MutableState<String>,
        activity: MainActivity,
        tertiary: MutableState<*>,
    ) : this(0, stateHolder, scope, activity, tertiary)

    // Search results list: channels, query, click callback, extra state.
    constructor(
        channels: List<Channel>,
        query: String,
        onChannelClick: (Channel) -> Unit,
        stateHolder: MutableState<*>,
    ) : this(2, stateHolder, channels, onChannelClick, query)

    override fun invoke(arg: Any) {
        when (mode) {
            0 -> {
                val q = arg as String
                val queryState = stateHolder as MutableState<String>
                // The query state is updated before the search is launched, so it holds the typed
                // text even while a search is still running.
                queryState.value = q
                val scope = primary as CoroutineScope
                // Every change launches a new coroutine, and this class keeps no Job, so earlier
                // searches are not cancelled here.
                scope.launch {
                    ChannelSearchCoroutine(
                        tertiary as MutableState<*>, secondary as MainActivity, q,
                    ).invoke()
                }
            }

            1 -> {
                val scope = arg as LazyListScope
                // The list is read once, and both the key lambda and the row content use this
                // snapshot, so every index below size stays in range.
                val visible = (stateHolder as MutableState<List<Episode>>).value
                val itemContent =
                    ChannelItem(
                        visible,
                        primary as (Channel) -> Unit,
                        secondary as Channel,
                        tertiary as MutableState<*>,
                    )
                // Keys are episode ids. Compose requires unique keys, so duplicate ids in the list
                // make this call fail.
                scope.items(
                    count = visible.size,
                    key = { visible[it].id },
                ) { index ->
                    itemContent.invoke(this, index)
                }
            }

            else -> {
                val scope = arg as LazyListScope
                // At most 250 results become rows: 1000 matches give 250, and 40 give all 40. The
                // slot order differs from the constructor's parameters: primary holds the
                // channels, secondary the click callback and tertiary the query.
                val list = (primary as List<Channel>).take(250)
                val itemContent =
                    ChannelItem(
                        list,
                        tertiary as String,
                        secondary as (Channel) -> Unit,
                        stateHolder,
                    )
                scope.items(
                    count = list.size,
                    key = { list[it].id },
                ) { index ->
                    itemContent.invoke(this, index)
                }
            }
        }
    }
}
