/*
 * Holds the callbacks the main screen hands to its composables. The outer callback plays a chosen
 * channel. It stops multiview playback, remembers the previous channel, records which layout to
 * return to, may show an ad, loads the stream and switches to the player layout. The nested
 * classes check a parental PIN, forward the hidden-items list, and set where focus moves from a
 * tab.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import app.ui.settings.HiddenItemsList
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.StreamType
import com.selsatec.iptv.core.logging.CrashTelemetryLogger
import com.selsatec.iptv.ui.MainActivity

class MainScreenCallback(
    private val context: MainActivity,
    private val layoutMode: MutableState<LayoutMode>,
    private val currentChannel: MutableState<Channel?>,
    private val previousChannel: MutableState<Channel?>,
    private val returnState: MutableState<LayoutMode>,
) : (Channel) -> Unit {
    override fun invoke(channel: Channel) {
        val activity = context

        if (layoutMode.value == LayoutMode.MULTIVIEW) {
            activity.playbackHelper?.stop()
        }

        // The old channel becomes previousChannel only if it differs and has a stream URL.
        // Choosing channel B twice after A keeps A as previous.
        currentChannel.value?.let { prev ->
            if (prev.id != channel.id && prev.streamUrl.isNotBlank()) {
                previousChannel.value = prev
            }
        }
        currentChannel.value = channel

        // Read before layoutMode becomes PLAYER below. Coming from multiview returns there; any
        // other layout, including PLAYER itself, returns home.
        returnState.value = when (layoutMode.value) {
            LayoutMode.MULTIVIEW -> LayoutMode.MULTIVIEW
            else -> LayoutMode.HOME
        }

        if (activity.adSessionManager.shouldShowAdOnChannelSwitch()) {
            activity.adSessionManager.triggerRotatingAd()
        }

        // If playerManager is null, no stream loads, yet the layout still switches to the player.
        val session = activity.playerManager
        val isLive = channel.streamType == StreamType.LIVE
        session?.loadUrl(channel.streamUrl, isLive)

        CrashTelemetryLogger.logInfo("PLAY_STREAM", "Started stream: ${channel.name} (ID: ${channel.id})")

        layoutMode.value = LayoutMode.PLAYER
    }

    class ParentalCallback(
        private val context: MainActivity,
        private val onSuccess: () -> Unit,
        private val errorMessage: String,
        private val error: MutableState<String?>,
        private val prompt: MutableState<String?>,
    ) : (String) -> Unit {
        /**
         * A wrong PIN sets the error but keeps the prompt. A right one clears both before
         * onSuccess runs.
         */
        override fun invoke(pin: String) {
            if (context.parentalControls.unlockWithPin(pin)) {
                error.value = null
                prompt.value = null
                onSuccess.invoke()
            } else {
                error.value = errorMessage
            }
        }
    }

    class MainScreenLazyFinalItem(
        private val data: List<Triple<String, String, String>>,
        private val onSuccess: (String) -> Unit,
        private val target: (String) -> Unit,
        private val state: (String) -> Unit,
        private val stateOut: (String) -> Unit,
    ) : (LazyListScope) -> Unit {
        /**
         * Passes the list and all four callbacks on unchanged.
         */
        override fun invoke(scope: LazyListScope) {
            scope.HiddenItemsList(data, onSuccess, target, state, stateOut)
        }
    }

    class MainScreenTabClickCallback(
        private val primaryFocus: FocusRequester,
        private val secondaryFocus: FocusRequester,
        private val items: List<*>,
        private val itemsFocus: FocusRequester,
        private val fallbackFocus: FocusRequester,
    ) : (FocusProperties) -> Unit {
        override fun invoke(prop: FocusProperties) {
            // Left and right always go to the given requesters; only the down target depends on
            // the items.
            prop.left = primaryFocus
            prop.right = secondaryFocus
            // Focus goes into the list only when it has entries.
            prop::down.set(
                if (items.isNotEmpty()) {
                    itemsFocus
                } else {
                    fallbackFocus
                },
            )
        }
    }
}
