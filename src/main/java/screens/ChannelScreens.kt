@file:JvmName("ChannelScreens")
@file:OptIn(ExperimentalFoundationApi::class)

package screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.iptv.ui.StreamStatusContent
import app.playback.PlayerManager

/**
 * One tile of the multi-view grid (MultiViewGrid, through ChannelLaunchAction): [player]'s picture with [title],
 * framed when [audible] or focused. A tap calls [onSelect]; a held OK or the tile's ⛶ badge calls
 * [onFullScreen].
 */
@Composable
fun MultiViewTile(modifier: Modifier, index: Int, title: String, audible: Boolean, player: PlayerManager, onSelect: () -> Any?, onFullScreen: () -> Any?) {
    val interaction = remember { MutableInteractionSource() }
    val focused = interaction.collectIsFocusedAsState()
    Box(
        modifier.fillMaxHeight().testTag("multiview_tile_$index")
            .combinedClickable(interactionSource = interaction, indication = null, onLongClick = { onFullScreen() }) { onSelect() }
            .focusable(interactionSource = interaction)
    ) {
        with(StreamStatusContent(audible, player, { onFullScreen() }, title)) {
            renderCard(focused.value)
        }
    }
}
