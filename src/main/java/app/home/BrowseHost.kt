package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/** HOME's browse state and handlers, built by [BrowseHost] and handed to HomeScreen by HomeHost. */
class BrowseHandlers(
    private val query: MutableState<String>,
    private val results: MutableState<List<Channel>>,
    /** A tile's ☆ and a held OK: add or remove the channel from the favourites. */
    val onFavorite: (Any?) -> Unit,
    /** The search field's text changed: search the channels. */
    val onSearch: (Any?) -> Unit,
) {
    /** The list to show: the found channels while a search text is typed, else [channels]. */
    fun items(channels: List<Channel>): List<Channel> = if (query.value.isBlank()) channels else results.value
}

/**
 * Browse on HOME: favourites go through ChannelLaunchTask branch 0 (the chosen channel in a state holder) to
 * ChannelSeriesLoader, which toggles it in the repository; the "⭐ FAVORITES" category lists them (StreamLoader).
 * Search: ChannelListLambda mode 0 keeps the query and runs ChannelSearchCoroutine into the results.
 */
@Composable
fun MainActivity.BrowseHost(scope: CoroutineScope): BrowseHandlers {
    val favorite = remember { mutableStateOf<Channel?>(null) }
    val query = remember { mutableStateOf("") }
    val results = remember { mutableStateOf<List<Channel>>(emptyList()) }
    return remember {
        val toggleFavorite = ChannelLaunchTask(favorite, scope, this)
        val search = ChannelListLambda(scope, query, this, results)
        BrowseHandlers(
            query, results,
            onFavorite = { favorite.value = it as Channel; toggleFavorite.invoke() },
            onSearch = { search(it as String) },
        )
    }
}
