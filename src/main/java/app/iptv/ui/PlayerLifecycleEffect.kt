/*
 * Disposable effect body that pauses the player on entry only when enabled, then returns
 * ReleaseOnDispose built from the same flag and manager.
 */
package app.iptv.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.playback.PlayerManager

class PlayerLifecycleEffect(val enabled: Boolean, val playerManager: PlayerManager) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (enabled) {
            playerManager.pause()
        }
        return ReleaseOnDispose(enabled, playerManager)
    }
}
