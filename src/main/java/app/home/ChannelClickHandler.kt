/*
 * Acts as one (Any) -> Unit callback whose behavior and argument type depend on mode. With mode 0
 * the argument is a Channel. A series with a blank stream URL resets four MutableStates and starts
 * LoadEpisodesAction in the coroutine scope, and any other channel goes to the fallback function.
 * With any other mode the argument is FocusProperties, and the untyped constructor slots are read
 * as FocusRequesters. Only the mode fixes each slot's type, so slots filled for the wrong mode
 * throw a ClassCastException when invoke runs.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.StreamType
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ChannelClickHandler(
    private val scope: Any?,
    private val fallback: Function<*>?,
    private val seriesState: Any?,
    private val selectedState: Any?,
    private val loadingState: Any?,
    private val visibleState: Any?,
    private val activity: Any?,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(arg: Any) {
        when (mode) {
            0 -> {
                val channel = arg as Channel
                when {
                    // Series without a direct stream: load its episodes instead of playing.
                    channel.streamType == StreamType.SERIES && channel.streamUrl.isBlank() -> {
                        // All four states are set before launch is called, so the series, an empty
                        // episode list, a null value and the true flag are already in place when
                        // the action starts.
                        val series = seriesState as MutableState<Channel?>
                        series.value = channel
                        val selected = selectedState as MutableState<List<*>>
                        selected.value = emptyList<Any?>()
                        val loading = loadingState as MutableState<Any?>
                        loading.value = null
                        val visible = visibleState as MutableState<Boolean>
                        visible.value = true
                        val coroutineScope = scope as CoroutineScope
                        coroutineScope.launch {
                            // The slots are passed on crosswise: visibleState becomes the action's
                            // loadingState, and loadingState becomes its errorState.
                            LoadEpisodesAction(
                                activity = activity as MainActivity,
                                channel = channel,
                                loadingState = visible,
                                errorState = loading,
                                episodesState = selected,
                            ).invoke()
                        }
                    }
                    else -> {
                        // A fallback that is not a Function1 fails this cast at once; one with
                        // another parameter type fails only when it is called.
                        val onFallback = fallback as (Channel) -> Unit
                        onFallback(channel)
                    }
                }
            }
            else -> {
                // Wires the D-pad focus targets; optional targets depend on their actions being present.
                val properties = arg as FocusProperties
                // The up target is always set, so scope must hold a FocusRequester in this mode.
                properties.up = scope as FocusRequester
                // When fallback and selectedState are both non-null, fallback wins and only one left
                // target is applied.
                if (fallback != null) {
                    // In this mode the slots named for states hold FocusRequesters: seriesState or
                    // loadingState supplies left, and activity supplies end.
                    properties.left = seriesState as FocusRequester
                } else if (selectedState != null) {
                    properties.left = loadingState as FocusRequester
                }
                if (visibleState != null) {
                    properties.end = activity as FocusRequester
                }
            }
        }
    }
}
