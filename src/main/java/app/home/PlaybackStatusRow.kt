/*
 * Renders one of eight small Compose status widgets for a playback screen, picked by an integer
 * mode. PlaybackStatusRow is itself a composable lambda: a caller builds it with a highlight flag,
 * a MutableState and a mode, then invokes it during composition. Reading stateHolder.value inside
 * invoke subscribes the widget to that state, so a later write to the same state recomposes it.
 * The mode also fixes what the state must hold: DeviceSyncState for mode 0, Boolean for modes 1
 * and 5, and PlaybackState for every other mode.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selsatec.iptv.core.ads.DeviceSyncState
import com.selsatec.iptv.core.domain.model.PlaybackState
import app.ui.settings.UiComponents

/**
 * The holder is typed MutableState<*> so one class can serve several value types. The cast in each
 * branch throws ClassCastException if the held value does not match the type that mode expects.
 */
class PlaybackStatusRow(
    private val highlighted: Boolean,
    private val stateHolder: MutableState<*>,
    private val mode: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any mode outside 0 through 6, including a negative one, falls through to the play/pause
        // button branch.
        when (mode) {
            0 -> { // SyncStatusRow
                val syncState = stateHolder.value as DeviceSyncState
                Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                    // The label switches to "Syncing..." while a sync runs. When highlighted, the
                    // text takes the background colour; otherwise it is muted.
                    Text(
                        if (syncState.isSyncing) "Syncing..." else "🔄 Refresh Status",
                        color = if (highlighted) UiComponents.colorBackground else UiComponents.colorMuted,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            1 -> { // SearchLoaderRow
                val isLoading = stateHolder.value as Boolean
                Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                    Text(
                        "🔍",
                        color = if (isLoading || highlighted) UiComponents.colorBackground else UiComponents.colorMuted,
                        fontSize = 13.sp,
                    )
                }
            }
            2 -> { // PlaybackAudioStatusCard
                val ps = stateHolder.value as PlaybackState
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 9.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the label the row's remaining width. With maxLines 1 and
                    // Ellipsis, a long label is cut short with an ellipsis instead of wrapping.
                    Text(
                        if (ps.isStereoPcmForced) "🎧 PCM Stereo Safe: ON (AC3/DTS Decoded)" else "🎧 Audio Mode: Device Passthrough",
                        modifier = Modifier.weight(1f),
                        color = if (highlighted) UiComponents.colorBackground else Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            3 -> { // BufferPresetChip
                val ps = stateHolder.value as PlaybackState
                // Only the first space-separated word of the preset name is shown. For example,
                // "Low Latency" yields "⚡ Low". softWrap false keeps the chip on one line.
                Text(
                    "⚡ ${ps.bufferPreset.displayName.split(" ")[0]}",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
                    color = if (highlighted) UiComponents.colorBackground else UiComponents.colorHighlight,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            4 -> { // AspectRatioChip
                val ps = stateHolder.value as PlaybackState
                Text(
                    "📐 ${ps.aspectRatio.displayName}",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
                    color = if (highlighted) UiComponents.colorBackground else UiComponents.mutedColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            5 -> { // StatsToggleChip
                val isVisible = stateHolder.value as Boolean
                // The label never changes. The chip takes the background colour when it is
                // highlighted or when the visible flag is true, so the on state looks the same as
                // focus.
                Text(
                    "📺 Channels",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
                    color = if (highlighted || isVisible) UiComponents.colorBackground else UiComponents.colorHighlight,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            6 -> { // ResolutionChip
                val ps = stateHolder.value as PlaybackState
                // The resolution value is interpolated as it is, with no trimming, unlike the
                // buffer preset chip.
                Text(
                    "⚙️ ${ps.activeResolution}",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
                    color = if (highlighted) UiComponents.colorBackground else UiComponents.colorHighlight,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            else -> { // PlaybackControlButton
                val ps = stateHolder.value as PlaybackState
                Box(modifier = Modifier, contentAlignment = Alignment.Center) {
                    // The glyph shows the available action: a pause symbol while playing and a
                    // play symbol otherwise.
                    Text(
                        if (ps.isPlaying) "⏸" else "▶",
                        color = if (highlighted) UiComponents.colorBackground else UiComponents.colorHighlight,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Black,
                    )
                }
            }
        }
    }
}
