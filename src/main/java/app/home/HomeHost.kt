package app.home

import screens.HomeScreen
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
 * Settings opens SETTINGS. Parental (ParentalUi): hidden channels and categories are left out, a locked tile or
 * category asks for the PIN first, a category's 🔒 and 🗑 lock and hide it. The header's ✕ leaves the app
 * (StreamShareAction 2), as SETTINGS' EXIT does.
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
    val parental = parentalControls.state.collectAsState()
    val syncState = adSessionManager.deviceSyncState.collectAsState()
    LaunchedEffect(streamType.value) { CategoryLoader(this@HomeHost, streamType, categories, selected).load() }
    LaunchedEffect(streamType.value, selected.value?.id) { StreamLoader(this@HomeHost, selected, streamType, streams).load() }
    // Movies and series are shown as channels.
    LaunchedEffect(streams.value) {
        val loader = when (streams.value.firstOrNull()) {
            is VodMovie -> VodChannelListLoader(channels, null)
            is Series -> SeriesChannelListLoader(channels, null)
            else -> LiveChannelListLoader(channels, null)
        }
        (loader as suspend (List<Any>) -> Any?)(streams.value)
    }
    val sync = remember { ActionHandler(this@HomeHost, scope, loading, error, status, 4) }
    // Channels, movies, a series with a stream URL and a chosen episode: playing is not joined yet.
    val play: (Channel) -> Unit = { player.play(it, channels.value) }
    val browse = BrowseHost(scope, play)
    val parentalUi = rememberParental()
    CompositionLocalProvider(LocalCurrentChannel provides player.channel.value) {
    HomeScreen(
        parentalUi.visible(browse.items(channels.value)), shownCategories(categories.value, parental.value), streamType.value, selected.value,
        { parentalUi.openLocked(it as Channel, play) }, browse.onItemClick, browse.onFavorite, { sync(it) }, browse.onSearch,
        {}, ScreenStateAction(layoutMode, 1) as () -> Unit, {},
        false, error.value ?: "", if (loading.value) status.value as String? ?: "" else "", { StreamShareAction(2, loading, this@HomeHost).invoke(); Unit },
        parental.value,
        { c -> parentalUi.unlockThen("Unlock ${(c as Category).name}", "Enter 4-digit PIN") { CategorySelectAction(c as Category, selected, 0)() } },
        { parentalUi.toggleCategoryLock(it as Category) }, { parentalUi.hideCategory(it as Category) }, { streamType.value = it as StreamType }, {}, { CategorySelectAction(it as Category?, selected, 1)() },
        {}, null, {}, syncState.value, {}
    )
    }
    browse.EpisodeDialog()
    ParentalDialogs(parentalUi, play)
}
