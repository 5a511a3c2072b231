package app.iptv.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

/**
 * Disposal of a player's output view (PlayerDisposableEffect): the player stops rendering into a surface that is
 * going away. A player already released is left as it is.
 */
internal class SafePlayerSurfaceRelease(private val kind: Int, private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        runCatching { player.clearVideoSurface() }
    }
}
