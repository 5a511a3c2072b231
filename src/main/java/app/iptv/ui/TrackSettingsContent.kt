/*
 * Fills a player settings panel with one of four sections picked by a number: volume boost and
 * audio tracks, subtitles, buffer presets, or video tracks. Each section is a column of buttons
 * whose click handlers are built from the player manager, a state holder and a fixed number.
 * Selection marks and empty-list messages come from reading the two playback state holders during
 * composition. FocusableButton here is an import alias for TrackSettingsButton, so every button in
 * the panel is that type.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selsatec.iptv.core.domain.model.BufferPreset
import com.selsatec.iptv.core.domain.model.PlaybackState
import app.playback.PlayerManager
import app.iptv.ui.TrackSettingsButton as FocusableButton
import app.ui.settings.colorHighlight
import app.home.DPadFocusableCardContent
import app.home.FocusableCardContent
import app.home.MainActionHandler
import app.ui.settings.SelectableCardContent
import app.iptv.ui.ProgressCardContent
import app.iptv.ui.PlayerStateUpdater
import app.iptv.ui.PlayerTrackAction

/** Inner content column for the selected settings category panel. */
class TrackSettingsContent(
    private val playerManager: PlayerManager,
    private val playbackState: MutableState<PlaybackState>,
    private val trackState: MutableState<PlaybackState>,
    private val variant: Int
) {
    @Composable
    operator fun invoke() {
        // Only 0, 1 and 2 have their own sections; any other value, such as 3, 7 or -1, falls
        // through to the video section.
        when (variant) {
            0 -> VolumeBoostSection()
            1 -> SubtitleSection()
            2 -> BufferPresetSection()
            else -> VideoSection()
        }
    }

    @Composable
    private fun VolumeBoostSection() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "VOLUME GAIN BOOST",
                color = colorHighlight,
                fontSize = 10.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = 0.8.sp
            )
            // Boost percentages share the row width equally
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A button counts as selected only when audioBoostPercent equals its value
                // exactly, so a stored 175 marks none of the four.
                listOf(100, 125, 150, 200).forEach { percent ->
                    val selected = playbackState.value.audioBoostPercent == percent
                    // Each button's click handler is a PlayerStateUpdater built with the player
                    // manager and that button's percent, for example 150 for the third button.
                    FocusableButton(
                        modifier = Modifier.weight(1f).height(34.dp),
                        onClick = PlayerStateUpdater(playerManager, percent),
                        cornerRadius = 8.dp
                    ) {
                        ProgressCardContent(selected, percent)(this, it)
                    }
                }
            }

            // Full-width button below the boost row; its action is built with the number 0, and
            // its card content reads playbackState with the number 4.
            FocusableButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = PlayerTrackAction(playerManager, playbackState, 0),
                cornerRadius = 8.dp
            ) {
                DPadFocusableCardContent(playbackState, 4)(this, it)
            }

            Text(
                text = "AUDIO TRACKS",
                color = colorHighlight,
                fontSize = 10.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = 0.8.sp
            )

            // An empty track list shows a one-line note in place of the list.
            val tracks = playbackState.value.availableAudioTracks
            if (tracks.isEmpty()) {
                Text(
                    text = "Single primary audio stream active.",
                    color = Color(0xFF94A3B8),
                    fontSize = 12.sp
                )
            } else {
                // The 200 dp height cap bounds the lazy list, so it scrolls within the panel
                // rather than growing with the track count.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().heightIn(max = 200.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // invoke is a LazyItemScope extension declared inside AudioTrackListItem, so
                    // with() supplies that object as the dispatch receiver while the items lambda
                    // supplies the scope.
                    items(tracks.size) { index ->
                        with(AudioTrackListItem(tracks, playerManager, trackState)) { invoke(index) }
                    }
                }
            }
        }
    }

    @Composable
    private fun SubtitleSection() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The top button is drawn whether or not any subtitle tracks exist; its action is
            // built with the number 1.
            FocusableButton(onClick = PlayerTrackAction(playerManager, playbackState, 1)) {
                SubtitleSectionButtonLabel()
            }
            val tracks = trackState.value.availableSubtitles
            if (tracks.isEmpty()) {
                Text(
                    text = "No embedded subtitle tracks detected in stream.",
                    color = Color(0xFF94A3B8),
                    fontSize = 12.sp
                )
            } else {
                // Subtitles use forEach, not a lazy list, so every track gets a button at once;
                // each handler is built with the number 4 and each card with 6.
                tracks.forEach { track ->
                    FocusableButton(onClick = MainActionHandler(playerManager, track, playbackState, 4)) {
                        FocusableCardContent(6, track).render(this, it)
                    }
                }
            }
        }
    }

    @Composable
    private fun BufferPresetSection() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // There is one button per BufferPreset constant, in declaration order; at most one is
            // marked, namely the one equal to the current bufferPreset.
            BufferPreset.values().forEach { preset ->
                val selected = playbackState.value.bufferPreset == preset
                // The handler is built with the preset, the number 5 and trackState.
                FocusableButton(onClick = MainActionHandler(playerManager, preset, trackState, 5)) {
                    SelectableCardContent(5, preset, selected).render(this, it)
                }
            }
        }
    }

    @Composable
    private fun VideoSection() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The top button's action is built with the number 2, and the button is shown even
            // when no video tracks are listed.
            FocusableButton(onClick = PlayerTrackAction(playerManager, playbackState, 2)) {
                VideoSectionButtonLabel()
            }
            // trackState is read once here, so the empty check and the loop below use the same
            // snapshot.
            val state = trackState.value
            val videoTracks = state.availableVideoTracks
            if (videoTracks.isEmpty()) {
                Text(
                    text = "Default source resolution active.",
                    color = Color(0xFF94A3B8),
                    fontSize = 12.sp
                )
            } else {
                // Each video track gets its own button, with the handler built with the number 6
                // and the card with 7.
                videoTracks.forEach { track ->
                    FocusableButton(onClick = MainActionHandler(playerManager, track, playbackState, 6)) {
                        FocusableCardContent(7, track).render(this, it)
                    }
                }
            }
        }
    }
}
