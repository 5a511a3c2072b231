/*
 * Builds one clickable row of an audio track list: the row at a given index gets a remembered
 * select action and draws that track's card inside a focusable button.
 */
package app.iptv.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.selsatec.iptv.core.domain.model.AudioTrackInfo
import com.selsatec.iptv.core.domain.model.PlaybackState
import app.playback.PlayerManager
import app.home.FocusableCardContent
import app.ui.settings.FocusableButton

class AudioTrackListItem(
    private val tracks: List<AudioTrackInfo>,
    private val playerManager: PlayerManager,
    private val playbackState: MutableState<PlaybackState>
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val track = tracks[index]
        // The action is keyed on the player manager and track only, so it is rebuilt when either
        // changes; index must lie within tracks.
        val onClick = remember(playerManager, track) { AudioTrackSelectAction(playerManager, track, playbackState) }
        
        FocusableButton(onClick = onClick) {
            FocusableCardContent(5, track).render(this, it)
        }
    }
}
