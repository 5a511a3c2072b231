package app.home

import android.support.v4.media.session.HomeScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.Series
import com.selsatec.iptv.core.domain.model.StreamType
import com.selsatec.iptv.core.domain.model.VodMovie
import com.selsatec.iptv.ui.MainActivity

/**
 * HOME's state and handlers: the content type, its categories (CategoryLoader, "ALL" and favourites first), the
 * chosen category, its streams (StreamLoader) as channels, and the catalogue sync (ActionHandler kind 4), whose
 * loading, error and status MainScreen shares with its automatic sync. Favourites, search and series: BrowseHost.
 * Settings opens SETTINGS. Playing, PIN, exit and ads are not joined yet: their handlers do nothing.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainActivity.HomeHost(
    layoutMode: MutableState<LayoutMode>,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    status: MutableState<Any?>,
    player: PlayerHostState,
) {
    val scope = rememberCoroutineScope()
    val streamType = remember { mutableStateOf(StreamType.LIVE) }
    val categories = remember { mutableStateOf<List<Category>>(emptyList()) }
    val selected = remember { mutableStateOf<Category?>(null) }
    val streams = remember { mutableStateOf<List<Any>>(emptyList()) }
    val channels = remember { mutableStateOf<List<Channel>>(emptyList()) }
    val parental = parentalControlManager.state.collectAsState()
    val syncState = adSessionManager.deviceSyncState.collectAsState()
    LaunchedEffect(streamType.value) { CategoryLoader(this@HomeHost, streamType, categories, selected).load() }
    LaunchedEffect(streamType.value, selected.value?.id) { StreamLoader(this@HomeHost, selected, streamType, streams).load() }
    // Movies and series are shown as channels.
    LaunchedEffect(streams.value) {
        val loader = when (streams.value.firstOrNull()) {
            is VodMovie -> VodChannelListLoader(channels, null)
            is Series -> SeriesChannelListLoader(channels, null)
            else -> ChannelListCollector2(channels, null)
        }
        (loader as suspend (List<Any>) -> Any?)(streams.value)
    }
    val sync = remember { ActionHandler(this@HomeHost, scope, loading, error, status, 4) }
    // Channels, movies, a series with a stream URL and a chosen episode: playing is not joined yet.
    val play: (Channel) -> Unit = { player.play(it, channels.value) }
    val browse = BrowseHost(scope, play)
    HomeScreen(
        browse.items(channels.value), categories.value, streamType.value, selected.value,
        {}, browse.onItemClick, browse.onFavorite, { sync(it) }, browse.onSearch,
        {}, { layoutMode.value = LayoutMode.SETTINGS }, {},
        false, error.value ?: "", if (loading.value) status.value as String? ?: "" else "", {},
        parental.value,
        {}, {}, {}, { streamType.value = it as StreamType }, {}, { selected.value = it as Category? },
        {}, null, {}, syncState.value, {}
    )
    browse.EpisodeDialog()
}
