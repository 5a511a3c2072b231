package app.iptv.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.playback.PlayerManager
import com.selsatec.iptv.core.domain.model.AudioTrackInfo
import com.selsatec.iptv.core.domain.model.PlaybackState

// The pieces TrackSettingsContent (the player settings panel's sections) calls by name.

/** The settings FocusableButton, run by one of the app's actions (which may return a value). */
@Composable
fun TrackSettingsButton(
    modifier: Modifier = Modifier,
    onClick: () -> Any?,
    cornerRadius: Dp = 12.dp,
    content: @Composable BoxScope.(Boolean) -> Unit
) = app.ui.settings.FocusableButton(modifier, { onClick() }, cornerRadius = cornerRadius, content = content)

/** PlayerTrackAction on a section's state, which holds the PlaybackState (kind 0) or the panel's shown flag. */
@Suppress("UNCHECKED_CAST")
fun PlayerTrackAction(playerViewModel: PlayerManager, stateHolder: MutableState<PlaybackState>, kind: Int) =
    PlayerTrackAction(playerViewModel, stateHolder as MutableState<Any?>, kind)

/** The audio list's action (AudioTrackSelectAction kind 0): selects [track], then clears the panel's shown flag. */
@Suppress("UNCHECKED_CAST")
fun AudioTrackSelectAction(source: PlayerManager, track: AudioTrackInfo, shown: MutableState<PlaybackState>) =
    AudioTrackSelectAction(source, track, shown as MutableState<Boolean>, 0)

/** The subtitle section's button (PlayerTrackAction kind 1). */
@Composable
fun SubtitleSectionButtonLabel() = Text("\u2715 Subtitles Off", color = Color.White, fontSize = 12.sp)

/** The video section's button (PlayerTrackAction kind 2). */
@Composable
fun VideoSectionButtonLabel() = Text("Auto (Adaptive Bandwidth)", color = Color.White, fontSize = 12.sp)
