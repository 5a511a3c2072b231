/*
 * Draws one row of a lazy list as a D-pad focusable card, either as an episode row or as a channel
 * row depending on kind. Each secondary constructor fixes the kind and what target holds. render
 * reads items[index], remembers a click action built from onSelect, the item, target and state,
 * and hands the card body to FocusableCardContent or SelectableCardContent.
 */
package app.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.iptv.ui.AudioTrackSelectAction
import app.ui.settings.SelectableCardContent
import app.ui.settings.UiComponents
import app.util.ChannelNames
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.Episode

// Item content for the episode list (kind 0) and the channel list (kind 1).
internal class BrowseListItemContent private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val onSelect: (Any?) -> Unit,
    private val target: Any?,
    private val state: MutableState<Boolean>,
) {
    /**
     * Kind 0: every element of items must be an Episode, and channel is handed to each row's click
     * action together with its episode.
     */
    constructor(
        items: List<*>,
        onSelect: (Any?) -> Unit,
        channel: Channel,
        state: MutableState<Boolean>,
    ) : this(0, items, onSelect, channel, state)

    /**
     * Kind 1: every element must be a Channel, and selectedName may be null, which leaves every
     * row unselected.
     */
    constructor(
        items: List<*>,
        selectedName: String?,
        onSelect: (Any?) -> Unit,
        state: MutableState<Boolean>,
    ) : this(1, items, onSelect, selectedName, state)

    @Composable
    fun render(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // The casts throw when index is out of range or when items holds another type at
                // that index.
                val episode = items[index] as Episode
                val channel = target as Channel
                // state is not a remember key, so a new state object alone does not rebuild the
                // action; the one captured when the keys last changed stays in use.
                val onClick: () -> Unit = remember(onSelect, episode, channel) {
                    EpisodeChannelAction(
                        onSelect,
                        episode,
                        channel,
                        state,
                    )
                }
                UiComponents.DPadFocusableCard(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onClick,
                    cornerRadius = 8.dp,
                    content = { focused ->
                        FocusableCardContent(0, episode).render(this, focused)
                    },
                )
            }

            else -> {
                val channel = items[index] as Channel
                val channelName = remember(channel.name) {
                    ChannelNames.normalize(channel.name)
                }
                // The comparison ignores case, so a normalized name of "News" matches a target of
                // "NEWS"; a null target never matches.
                val isSelected = channelName.equals(target as String?, ignoreCase = true)
                val onClick: () -> Unit = remember(onSelect, channel) {
                    AudioTrackSelectAction(onSelect, channel, state, 1)
                }
                UiComponents.DPadFocusableCard(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onClick,
                    cornerRadius = 8.dp,
                    content = { focused ->
                        SelectableCardContent(4, channelName, isSelected).render(this, focused)
                    },
                )
            }
        }
    }
}
