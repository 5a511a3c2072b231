@file:JvmName("ScreenComposables")

package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents
import app.home.LocalCurrentChannel
import app.iptv.ui.CategorySelectAction
import app.iptv.ui.ChannelSelectAction
import app.iptv.ui.CategorySearchPanel
import app.iptv.ui.StreamListContent
import app.iptv.ui.ChannelListBuilder
import app.iptv.ui.ChannelListContent
import app.iptv.ui.ChannelChoiceAction
import androidx.compose.runtime.currentComposer
import app.iptv.ui.HomeHeader
import app.parental.ParentalControlState
import com.selsatec.iptv.core.ads.BannerAdItem
import com.selsatec.iptv.core.ads.DeviceSyncState
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.StreamType

/**
 * The HOME screen: the header (HomeHeader: content type tabs, ⟳, settings), the category panel
 * (CategorySearchPanel) and the channel list (ChannelListBuilder, 50 channels shown, 50 more per "LOAD MORE").
 * A wide screen shows the panel beside the list; a narrow one shows one of them, ☰ switching, and lists a search's
 * finds in the channel panel (ChannelListContent: "📺 CHANNELS (n)", ☰, one row per channel).
 *
 * Arguments: items the channels, categories the categories of streamType, category the chosen one (null: all).
 * onLockedChannelClick a locked tile, onChannelClick a tile that is not locked (ChannelChoiceAction calls its first
 * callback for a locked tile, its second for the others), onFavorite a tile's ☆ and a held OK (favourite);
 * onRefresh(session or null) ⟳ and the list's retry; onBack, onSettings, onHelp (+, shown with a custom PIN), onExit
 * (✕) the header's buttons; syncError the sync error ("" none), syncStatus the sync status while loading ("" not
 * loading); onProtectedCategory a protected category (the category list's header passes null: all categories, as
 * onOpenCategory(null)), onLockCategory a category's lock button, onDeleteCategory its delete button,
 * onStreamType(StreamType) a content type tab, onHeaderCategory the header's category callbacks,
 * onOpenCategory(Category?) a chosen category.
 * onSearch(query) the search field above the channel list (the host then passes the found channels as items).
 * showAds, onClose, bannerAd, onBannerClick and onSync are not drawn here. The premiere card above the category bar
 * features the channel playing or last played (LocalCurrentChannel): ▶ plays it, its VIP badge stars it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomeScreen(
    items: List<*>,
    categories: List<*>,
    streamType: StreamType,
    category: Category?,
    onLockedChannelClick: (Any?) -> Unit,
    onChannelClick: (Any?) -> Unit,
    onFavorite: (Any?) -> Unit,
    onRefresh: (Any?) -> Unit,
    onSearch: (Any?) -> Unit,
    onBack: () -> Unit,
    onSettings: () -> Unit,
    onHelp: () -> Unit,
    showAds: Boolean,
    syncError: String,
    syncStatus: String,
    onExit: () -> Unit,
    screenState: ParentalControlState,
    onProtectedCategory: (Any?) -> Unit,
    onLockCategory: (Any?) -> Unit,
    onDeleteCategory: (Any?) -> Unit,
    onStreamType: (Any?) -> Unit,
    onHeaderCategory: (Any?) -> Unit,
    onOpenCategory: (Any?) -> Unit,
    onClose: () -> Unit,
    bannerAd: BannerAdItem?,
    onBannerClick: (Any?) -> Unit,
    syncState: DeviceSyncState,
    onSync: () -> Unit
) {
    val isWide = LocalConfiguration.current.screenWidthDp >= 800
    val columns = if (isWide) 4 else 2
    val channels = items as List<Channel>
    val expanded = remember { mutableStateOf(false) }
    val categoriesShown = remember { mutableStateOf(false) }
    val categorySearch = remember { mutableStateOf("") }
    val channelSearch = remember { mutableStateOf("") }
    val protectedCategoryId = remember { mutableStateOf("") }
    val actionChannel = remember { mutableStateOf<Channel?>(null) }
    val shownCount = remember(streamType, category?.id) { mutableIntStateOf(50) }
    // A chosen category (CategorySelectAction's second path): opened, then the category panel closes.
    val onCategory: (Category?) -> Unit = { CategorySelectAction(false, onOpenCategory, it, onOpenCategory, categoriesShown)() }
    // A held OK on a tile (ChannelActionTask) chooses the channel; "Hold OK → Favorite": it goes to onFavorite.
    // ChannelSelectAction clears the choice, then hands the channel on.
    val favorite: (Any?) -> Unit = { onFavorite(it) }
    LaunchedEffect(actionChannel.value) { actionChannel.value?.let { ChannelSelectAction(false, favorite, it, favorite, actionChannel)() } }
    val context = LocalContext.current
    // The list's copy when it holds the channel, so its star follows the favourites.
    val featured = LocalCurrentChannel.current?.let { c -> channels.find { it.id == c.id } ?: c }
    Column(Modifier.fillMaxSize()) {
        HomeHeader(
            isWide, category, onHeaderCategory, onHeaderCategory, onBack, screenState, onHelp, onSettings, { onRefresh(null) },
            onExit, expanded, categoriesShown, streamType, onStreamType, syncState
        )
        Row(Modifier.fillMaxSize()) {
            if (isWide || categoriesShown.value) {
                Column(Modifier.then(if (isWide) Modifier.width(320.dp) else Modifier.fillMaxWidth()).padding(16.dp)) {
                    CategorySearchPanel(
                        onCategory, category, categories as List<Category>, screenState,
                        { c: Any? -> if (c == null) onCategory(null) else onProtectedCategory(c) }, onLockCategory, onDeleteCategory,
                        categorySearch, protectedCategoryId
                    )()
                }
            }
            if (!isWide && !categoriesShown.value && channelSearch.value.isNotBlank()) {
                // Narrow, while searching: the search field over the channel panel (ChannelListContent kind 0) of the
                // found channels; its ☰ opens the categories, a chosen row closes them and goes on as a tile's tap.
                Column(Modifier.weight(1f).fillMaxHeight()) {
                    LazyColumn { item { StreamListContent({ q: String -> onSearch(q) }, channelSearch, 0)(this) } }
                    val onChannel: (Channel) -> Unit = { ChannelChoiceAction(it.isLocked || screenState.isChannelLocked(it), onLockedChannelClick, it, onChannelClick)() }
                    ChannelListContent(channels, channelSearch.value, onChannel, categoriesShown)(currentComposer, 0)
                }
            } else if (isWide || !categoriesShown.value) {
                LazyColumn(Modifier.weight(1f).fillMaxHeight()) {
                    item { StreamListContent({ q: String -> onSearch(q) }, channelSearch, 0)(this) }
                    ChannelListBuilder(
                        syncStatus.isNotEmpty(), channels, syncError.ifEmpty { null }, category,
                        channels.take(shownCount.intValue).chunked(columns), false, featured, screenState,
                        onLockedChannelClick, onChannelClick, onFavorite, onCategory, categorySearch, categoriesShown,
                        syncStatus, { onRefresh(null) }, columns, if (isWide) 130.dp else 110.dp, actionChannel, !isWide,
                        160, 90, context, shownCount
                    )(this)
                }
            }
        }
    }
}

/**
 * The label of a player settings panel button (PlayerHost's PanelButton, through PlayerSettingsAction): [value] in
 * white, or in the background colour on the accent fill of a [selected] button.
 */
@Composable
fun PanelButtonLabel(value: String, selected: Boolean) {
    Text(value, color = if (selected) UiComponents.colorBackground else Color.White, fontSize = 12.sp)
}
