package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/** HOME's browse handlers, built by [BrowseHost] and handed to HomeScreen by HomeHost. */
class BrowseHandlers(
    /** A tile's ☆ and a held OK: add or remove the channel from the favourites. */
    val onFavorite: (Any?) -> Unit,
)

/**
 * Browse on HOME: favourites go through ChannelLaunchTask branch 0 (the chosen channel in a state holder) to
 * ChannelSeriesLoader, which toggles it in the repository; the "⭐ FAVORITES" category lists them (StreamLoader).
 */
@Composable
fun MainActivity.BrowseHost(scope: CoroutineScope): BrowseHandlers {
    val favorite = remember { mutableStateOf<Channel?>(null) }
    return remember {
        val toggleFavorite = ChannelLaunchTask(favorite, scope, this)
        BrowseHandlers(
            onFavorite = { favorite.value = it as Channel; toggleFavorite.invoke() },
        )
    }
}
