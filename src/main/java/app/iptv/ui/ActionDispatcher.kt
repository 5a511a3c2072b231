/*
 * Packs three unrelated one-argument actions into a single Function1, so one class can be handed
 * around as a callback, with kind choosing the branch. payload is cast to the type that branch
 * expects, and a mismatched payload throws ClassCastException when invoked.
 */
package app.iptv.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.MutableLongState
import androidx.media3.ui.PlayerView
import app.playback.PlaybackHelper
import app.playback.PlayerManager
import java.io.IOException

class ActionDispatcher(
    val kind: Int,
    val payload: Any
) : Function1<Any, Any> {
    /**
     * Only kind 1 reads argument; kind 0 and every kind other than 0 or 1 ignore it. Each branch
     * returns a non-null Any, and the timestamp branch returns Unit.
     */
    operator override fun invoke(argument: Any): Any =
        when (kind) {
            0 -> PlaybackHelperDisposable(payload as PlaybackHelper)
            1 -> {
                // argument must be a Context here. Focus is blocked so the view never takes D-pad
                // focus.
                PlayerView(argument as Context).apply {
                    this.player = (payload as PlayerManager).player
                    useController = false
                    keepScreenOn = true
                    isFocusable = false
                    isFocusableInTouchMode = false
                    descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
            else -> {
                // Stores wall-clock time from System.currentTimeMillis, so the saved value is in
                // epoch milliseconds, not elapsed time.
                setStartTimeMillis(payload as MutableLongState, System.currentTimeMillis())
                Unit
            }
        }
}
