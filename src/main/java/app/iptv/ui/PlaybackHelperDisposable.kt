package app.iptv.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableLongState
import app.playback.PlaybackHelper

/** What a multi-view screen's dispose effect (ActionDispatcher kind 0) returns: it releases [helper] (ResourceDisposer kind 0). */
fun PlaybackHelperDisposable(helper: PlaybackHelper): DisposableEffectResult = ResourceDisposer(0, helper)

/** The delegate setter of a remembered start time, as ActionDispatcher names it. */
fun setStartTimeMillis(state: MutableLongState, time: Long) = TimestampStates.setTimestamp(state, time)
