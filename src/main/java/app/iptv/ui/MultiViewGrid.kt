package app.iptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.playback.PlaybackHelper
import app.render.CompiledContent

/**
 * The multi-view grid (DispatchContent's default branch): one tile per player of [helper], in 2, 2, 3 or 4
 * columns for 2, 4, 6 or 12 tiles. [playerUI] holds each tile's (title, url). A tap on a tile makes it the
 * audible one (ChannelSwitchAction) and then calls [onToggle]; a second tap within 400 ms, or the tile's ⛶
 * badge, or a held OK, calls [onFullScreen] with (title, url). Each tile is screens.ChannelScreens.MultiViewTile.
 */
@Composable
fun MultiViewGrid(helper: PlaybackHelper, playerUI: ArrayList<*>, onToggle: () -> Unit, onFullScreen: (Any?, Any?) -> Unit) {
    val count = helper.managers.size
    val columns = when {
        count <= 4 -> 2
        count <= 6 -> 3
        else -> 4
    }
    val currentIndex = remember { mutableStateOf<Any?>(helper.activeIndex) }
    val lastSwitch = remember { mutableStateOf<Any?>(0L) }
    val selected = remember { mutableStateOf<Any?>(helper.activeIndex) }
    Column(Modifier.fillMaxSize().padding(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        (0 until count).chunked(columns).forEach { row ->
            Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                row.forEach { index ->
                    val tile = playerUI[index] as Pair<*, *>
                    val title = tile.first as String
                    val url = tile.second as String
                    val tap = ChannelSwitchAction(
                        index, url, onFullScreen as (Any?, Any?) -> Any?, title,
                        helper, currentIndex, lastSwitch, selected
                    )
                    // The tile through its restart lambda: a tap makes it audible, then onToggle; ⛶ or a held OK is full screen.
                    CompiledContent(ChannelLaunchAction(
                        Modifier.weight(1f), index, title, selected.value == index, helper.managers[index],
                        object : () -> Any? { override fun invoke(): Any? { tap.invoke(); return onToggle() } },
                        object : () -> Any? { override fun invoke(): Any? = onFullScreen(title, url) }, 0
                    ))
                }
                repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}
