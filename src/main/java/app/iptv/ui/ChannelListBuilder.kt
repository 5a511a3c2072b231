/*
 * Builds a lazy list as a sequence of items: a header, categories and stream content, then a
 * loading item or an error/empty item, one row per visibleChannels entry, and a load-more item.
 * Callbacks and mutable states pass unchanged into the item builders. Invoking it with a
 * LazyListScope is its only entry point.
 */
package app.iptv.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.parental.ParentalControlState
import app.sync.KeySelector
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel

class ChannelListBuilder(
    val showLoading: Boolean,
    val channels: List<Channel>,
    val errorMessage: String?,
    val selectedCategory: Category?,
    val visibleChannels: List<List<Channel>>,
    val showChannelHeader: Boolean,
    val currentChannel: Channel?,
    val controller: ParentalControlState,
    val onChannelClick: (Channel) -> Unit,
    val onChannelLongClick: (Channel) -> Unit,
    val onChannelFocused: (Channel) -> Unit,
    val onCategorySelected: (Category) -> Unit,
    val categorySearch: MutableState<String>,
    val categoriesShown: MutableState<Boolean>,
    val loadingMessage: String,
    val onRetry: () -> Unit,
    val columns: Int,
    val tileHeight: Dp,
    val favoriteState: MutableState<Channel?>,
    val compactLayout: Boolean,
    val logoSize: Int,
    val logoPadding: Int,
    val context: Context,
    val visibleCount: MutableIntState
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item { CurrentChannelHeader(showChannelHeader, currentChannel, controller, onChannelClick, onChannelLongClick, onChannelFocused)(this) }
        scope.item { CategoriesSection(selectedCategory, onCategorySelected, categorySearch, categoriesShown, channels)(this) }
        scope.item { StreamListContent(selectedCategory, channels, 1)(this) }
        // The loading header shows only while loading with no channels yet. Once any channels
        // exist, a loading state falls through to the error check instead.
        if (showLoading && channels.isEmpty()) {
            scope.item { SectionHeaderItem(loadingMessage)(this) }
        } else {
            // Because && binds tighter than ||, an error always shows this item. An empty list
            // shows it unless the category id is favorites_special_cat, and a null category counts
            // as not that id.
            if (errorMessage != null || channels.isEmpty() && selectedCategory?.id != "favorites_special_cat") {
                scope.item { StreamListContent(errorMessage, onRetry, 2)(this) }
            }
        }
        // The key for each row is forced non-null with !!, so a row that maps to null throws while
        // the list is built.
        val keySelector = KeySelector(3)
        // Rows are keyed through KeySelector so Compose keeps per-row state when the list
        // changes. Keys must be unique within the list.
        scope.items(count = visibleChannels.size, key = { index -> keySelector(visibleChannels[index])!! }) { index ->
            ChannelRowItem(visibleChannels, columns, controller, tileHeight, onChannelClick, onChannelLongClick, favoriteState, compactLayout, logoSize, logoPadding, onChannelFocused, context)(this, index)
        }
        // Offer more rows while only part of the list is shown.
        if (channels.size > visibleCount.intValue) {
            // This fixed key shares one key space with the row keys, so no row may map to it.
            scope.item(key = "load_more_channels_btn") { StreamListContent(visibleCount, channels, 3)(this) }
        }
    }
}
