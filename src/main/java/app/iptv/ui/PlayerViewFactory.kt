/*
 * Supplies the view callbacks that connect an ExoPlayer to Android views hosted in Compose.
 * SharedPlayerViewFactory and SharedPlayerViewBind host a full PlayerView. PlayerSurfaceFactory,
 * BindPlayerSurfaceBind and ClearPlayerSurfaceCallback use a bare TextureView as the video output
 * instead. Each class keeps the player it was built with, so StreamStatusContent keys them by
 * player with remember.
 */
package app.iptv.ui

import android.content.Context
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

// AndroidView and DisposableEffect callbacks that attach an ExoPlayer to its output view.

internal class SharedPlayerViewFactory(private val player: ExoPlayer) : (Context) -> PlayerView {
    /**
     * Hides the controller and makes the view and its children unable to take focus, so D-pad
     * focus stays on the surrounding Compose UI.
     */
    override fun invoke(context: Context): PlayerView =
        PlayerView(context).apply {
            this.player = this@SharedPlayerViewFactory.player
            useController = false
            keepScreenOn = true
            isFocusable = false
            isFocusableInTouchMode = false
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
        }
}

/**
 * Reassigns the player on every update call, so a reused view follows the current player.
 */
internal class SharedPlayerViewBind(private val player: ExoPlayer) : (PlayerView) -> Unit {
    override fun invoke(view: PlayerView) {
        view.player = player
    }
}

internal class PlayerSurfaceFactory(private val player: ExoPlayer) : (Context) -> TextureView {
    override fun invoke(context: Context): TextureView =
        TextureView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            keepScreenOn = true
            player.setVideoTextureView(this)
        }
}

/**
 * Detaches the surface when the view is released; ExoPlayer clears it only if this view is the one
 * currently in use.
 */
internal class ClearPlayerSurfaceCallback(private val player: ExoPlayer) : (TextureView) -> Unit {
    override fun invoke(view: TextureView) {
        player.clearVideoTextureView(view)
    }
}

internal class BindPlayerSurfaceBind(private val player: ExoPlayer) : (TextureView) -> Unit {
    override fun invoke(view: TextureView) {
        view.keepScreenOn = true
        player.setVideoTextureView(view)
    }
}

/**
 * The scope is not used; disposal is whatever the returned SafePlayerSurfaceRelease does for
 * player.
 */
internal class PlayerDisposableEffect(private val player: ExoPlayer) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        SafePlayerSurfaceRelease(2, player)
}
