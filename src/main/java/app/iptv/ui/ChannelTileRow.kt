/*
 * Builds the item content for a lazy list of channel tiles, where each call takes a row index and
 * lays out that row's channels as equal-width tiles. For every channel it caches a cleaned display
 * name, two-letter initials and a lock flag with remember. It then wraps a ChannelCard in a
 * FocusableButton whose click and long-click actions come from the passed callbacks and
 * favoriteState.
 */
package app.iptv.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.iptv.components.FocusableButton
import app.iptv.components.TileBackgroundColor
import app.iptv.util.cleanChannelName
import app.parental.ParentalControlState
import com.selsatec.iptv.core.domain.model.Channel

/**
 * The returned lambda's Int indexes channels, so it must lie within its bounds; each inner list
 * becomes one row.
 */
internal fun ChannelTileRow(
    channels: List<List<Channel>>,
    slotCount: Int,
    lockPolicy: ParentalControlState,
    tileHeight: Dp,
    onSelect: (Channel) -> Unit,
    onLongPress: (Channel) -> Unit,
    favoriteState: MutableState<Channel?>,
    compact: Boolean,
    logoSize: Int,
    logoPadding: Int,
    onPlay: (Channel) -> Unit,
    context: Context
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val row = channels[index]
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        for (channel in row) {
            // Keyed on the raw name, so the cleanup runs again only when the name changes.
            val displayName = remember(channel.name) { cleanChannelName(channel.name) }
            // Two letters: first letters of the first two words, else the first two letters of the only word
            val initials = remember(displayName) {
                var first = '\u0000'
                var second = '\u0000'
                var nextWord = '\u0000'
                var inWord = false
                for (ch in displayName) {
                    if (ch in 'a'..'z' || ch in 'A'..'Z' || ch in '0'..'9') {
                        if (!inWord) {
                            if (first != '\u0000') {
                                nextWord = ch.uppercaseChar()
                                // Later characters cannot change the result once a second word
                                // starts.
                                break
                            }
                            first = ch.uppercaseChar()
                            inWord = true
                        } else if (second == '\u0000') {
                            second = ch.uppercaseChar()
                        }
                    } else {
                        inWord = false
                    }
                }
                when {
                    first != '\u0000' && nextWord != '\u0000' -> "$first$nextWord"
                    first != '\u0000' && second != '\u0000' -> "$first$second"
                    first != '\u0000' -> first.toString()
                    else -> "TV"
                }
            }
            // Recomputed only when one of these keys changes.
            val locked = remember(channel.id, channel.isLocked, channel.isAdult, lockPolicy) {
                channel.isLocked || lockPolicy.isChannelLocked(channel)
            }
            Box(Modifier.weight(1f).height(tileHeight)) {
                val onClick = remember(locked, onSelect, channel, onLongPress) {
                    ChannelChoiceAction(locked, onSelect, channel, onLongPress)
                }
                // Rebuilt only when the channel changes.
                val onLongClick = remember(channel) { ChannelActionTask(channel, favoriteState) }
                FocusableButton(Modifier.fillMaxSize(), onClick, onLongClick, TileBackgroundColor, 12.dp) {
                    // ChannelCard returns a composable lambda, invoked here with the button
                    // content's receiver and parameter.
                    ChannelCard(channel, locked, initials, compact, logoSize, logoPadding, displayName, onPlay, context)(this, it)
                }
            }
        }
        // Fill the remaining columns so the last row keeps the same tile width
        for (i in 0 until slotCount - row.size) {
            // Example: slotCount 4 with 3 channels adds one spacer; a row as long as slotCount or
            // longer adds none.
            Spacer(Modifier.weight(1f))
        }
    }
}
