package app.home

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.StreamType
import com.selsatec.iptv.ui.MainActivity

/**
 * Two-argument callback whose behaviour is selected by [actionType].
 *
 * @param primary Play callback (0) or the [MainActivity] used for toasts (any other)
 * @param secondary Channel list state (0) or message state (any other)
 * @param tertiary View mode state (0) or input state cleared on success (any other)
 * @param actionType 0 = OnPlayInMultiView, any other = show a result message
 */
class MessageHandler(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val actionType: Int
) : Function2<Any?, Any?, Unit> {
    /**
     * The meaning of arg1 and arg2 depends on actionType: title and stream URL for 0, otherwise a
     * success flag and a message.
     */
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (actionType) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onPlayChannel = primary as (Channel) -> Unit
                val title = arg1 as String
                val streamUrl = arg2 as String
                @Suppress("UNCHECKED_CAST")
                val channels = secondary as MutableState<List<Channel>>
                @Suppress("UNCHECKED_CAST")
                val viewMode = tertiary as MutableState<LayoutMode>
                // Streams not in the list are played through an ad-hoc live channel
                val targetChannel = channels.value.find { it.streamUrl == streamUrl } ?: Channel(
                    streamUrl.hashCode().toString(),
                    0,
                    title,
                    streamUrl,
                    "",
                    "",
                    "",
                    StreamType.LIVE
                )
                viewMode.value = LayoutMode.MULTIVIEW
                onPlayChannel(targetChannel)
                return Unit
            }
            else -> {
                val success = arg1 as Boolean
                val msg = arg2 as String
                @Suppress("UNCHECKED_CAST")
                val messageState = secondary as MutableState<String?>
                @Suppress("UNCHECKED_CAST")
                val inputState = tertiary as MutableState<String>
                // The message is always both stored and toasted. Input is cleared only on success,
                // so a failed entry stays editable.
                messageState.value = msg
                Toast.makeText(primary as MainActivity, msg, Toast.LENGTH_LONG).show()
                if (success) {
                    inputState.value = ""
                }
                return Unit
            }
        }
    }
}
