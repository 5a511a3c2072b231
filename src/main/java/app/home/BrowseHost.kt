package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.window.Dialog
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.Episode
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/** HOME's browse state and handlers, built by [BrowseHost] and handed to HomeScreen by HomeHost. */
class BrowseHandlers(
    private val query: MutableState<String>,
    private val results: MutableState<List<Channel>>,
    private val series: MutableState<Channel?>,
    private val episodes: MutableState<List<Episode>>,
    private val episodesError: MutableState<String?>,
    private val episodesLoading: MutableState<Boolean>,
    /** A tile: a series without a stream URL opens its episodes, anything else is played. */
    val onItemClick: (Any?) -> Unit,
    /** A tile's ☆ and a held OK: add or remove the channel from the favourites. */
    val onFavorite: (Any?) -> Unit,
    /** The search field's text changed: search the channels. */
    val onSearch: (Any?) -> Unit,
    /** An episode chosen in the dialog, as a VOD channel: played. */
    private val onEpisode: (Any?) -> Unit,
) {
    /** The list to show: the found channels (the first 250, as ChannelListLambda mode 2 caps them) while a search text is typed, else [channels]. */
    fun items(channels: List<Channel>): List<Channel> = if (query.value.isBlank()) channels else results.value.take(250)

    /** The episode dialog ("Select an episode to watch") while a series is open. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun EpisodeDialog() {
        val channel = series.value ?: return
        Dialog(onDismissRequest = { series.value = null }) {
            // The dialog's last holder is the series: its close button (ScreenStateAction 14) and a chosen episode
            // (EpisodeChannelAction) clear it, which closes the dialog.
            ChannelDetailContent(
                channel, onEpisode, episodesLoading, episodesError, episodes, series as MutableState<Boolean>, 1
            ).render()
        }
    }
}

/**
 * Browse on HOME: favourites go through ChannelLaunchTask branch 0 (the chosen channel in a state holder) to
 * FavoriteToggleCoroutine, which toggles it in the repository; the "⭐ FAVORITES" category lists them (StreamLoader).
 * Search: ChannelListLambda mode 0 keeps the query and runs ChannelSearchCoroutine into the results.
 * A tile goes to ChannelClickHandler mode 0: a series without a stream URL opens the episode dialog and loads its
 * episodes (LoadEpisodesAction); anything else, and a chosen episode, goes to [onPlay].
 */
@Composable
fun MainActivity.BrowseHost(scope: CoroutineScope, onPlay: (Channel) -> Unit): BrowseHandlers {
    val play by rememberUpdatedState(onPlay)
    val favorite = remember { mutableStateOf<Channel?>(null) }
    val query = remember { mutableStateOf("") }
    val results = remember { mutableStateOf<List<Channel>>(emptyList()) }
    val series = remember { mutableStateOf<Channel?>(null) }
    val episodes = remember { mutableStateOf<List<Episode>>(emptyList()) }
    val episodesError = remember { mutableStateOf<String?>(null) }
    val episodesLoading = remember { mutableStateOf(false) }
    return remember {
        val toggleFavorite = ChannelLaunchTask(favorite, scope, this)
        val search = ChannelListLambda(scope, query, this, results)
        val onPlayChannel: (Channel) -> Unit = { play(it) }
        val click = ChannelClickHandler(
            scope, onPlayChannel, series, episodes, episodesError, episodesLoading, this, 0
        )
        BrowseHandlers(
            query, results, series, episodes, episodesError, episodesLoading,
            onItemClick = { click(it as Channel) },
            onFavorite = { favorite.value = it as Channel; toggleFavorite.invoke() },
            onSearch = { search(it as String) },
            onEpisode = { play(it as Channel) },
        )
    }
}
