/*
 * Cleanup for a Compose DisposableEffect that releases the stored PlayerManager on dispose only
 * when shouldRelease was true at construction; otherwise dispose does nothing and the manager
 * stays open.
 */
package app.iptv.ui;

import app.playback.PlayerManager;

public final class ReleaseOnDispose implements androidx.compose.runtime.DisposableEffectResult {
    public final boolean shouldRelease;
    public final PlayerManager resource;

    public ReleaseOnDispose(boolean shouldRelease, PlayerManager playerManager) {
        this.shouldRelease = shouldRelease;
        this.resource = playerManager;
    }

    @Override
    public final void dispose() {
        if (this.shouldRelease) {
            this.resource.release();
        }
    }
}
