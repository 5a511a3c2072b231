/*
 * Turns Media3 player events for one video ad into callbacks: entering READY and rendering the
 * first frame both report a start with the ad id, and ENDED reports completion.
 */
package app.iptv.ui

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * AdPlaybackListener forwards video ad readiness, completion and playback errors to its callbacks.
 */
class AdPlaybackListener(
    private val onPlaybackStarted: (String) -> Unit,
    private val adId: String,
    private val onPlaybackEnded: () -> Unit,
    private val onPlaybackError: (String, String, String) -> Unit
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_READY) {
            onPlaybackStarted(adId)
        } else if (state == Player.STATE_ENDED) {
            onPlaybackEnded()
        }
    }

    override fun onRenderedFirstFrame() {
        // Start can therefore be reported several times per ad, here and on every later move into
        // READY.
        onPlaybackStarted(adId)
    }

    override fun onPlayerError(error: PlaybackException) {
        // For example, Media3 code 2001 becomes VIDEO_ERR_2001, and a null message falls back to
        // fixed text.
        val errorCode = "VIDEO_ERR_${error.errorCode}"
        val errorMessage = error.message ?: "Video ad failed"
        onPlaybackError(adId, errorCode, errorMessage)
    }
}
