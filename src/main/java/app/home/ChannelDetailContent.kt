/*
 * Builds an episode picker for one channel. The framed kind wraps a new kind-0 instance in a
 * bordered Surface and passes every field through unchanged. The kind-0 column shows the channel
 * title and a prompt, then exactly one of a spinner, an error line or the episode list, and then a
 * bottom card. The choice among those three is read from loadingState and errorState on each
 * recomposition, so setting those MutableState values switches the body. The list content and the
 * bottom action are both remembered rather than rebuilt.
 */
package app.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.Episode

// Episode picker for a channel: kind 0 draws the inner column, any other kind the framed panel around it.
internal class ChannelDetailContent(
    private val channel: Channel,
    private val onSelect: (Any?) -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val episodes: MutableState<List<Episode>>,
    private val seriesState: MutableState<Boolean>,
    private val kind: Int,
) {
    @Composable
    fun render() {
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.padding(18.dp),
                ) {
                    // The title is clipped to one line with an ellipsis, so a long channel name
                    // cannot push the rest of the panel down.
                    Text(
                        text = channel.name,
                        color = UiComponents.colorHighlight,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        text = "Select an episode to watch",
                        color = UiComponents.colorPale,
                        fontSize = 11.sp,
                    )
                    Spacer(Modifier.height(12.dp))

                    // Loading is checked before the error. An error set while loading stays hidden
                    // until loadingState.value turns false.
                    if (loadingState.value) {
                        // Episodes are still loading.
                        Box(
                            modifier = Modifier.fillMaxWidth().height(120.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The spinner sits centered in a full-width box of fixed 120dp height,
                            // which gives the panel some height while nothing else is shown.
                            CircularProgressIndicator(color = UiComponents.colorHighlight)
                        }
                    } else if (errorState.value != null) {
                        val error = errorState.value
                        Text(
                            text = error ?: "Error",
                            color = Color(0xFFFCA5A5),
                            fontSize = 12.sp,
                        )
                    } else {
                        // Keyed on onSelect and channel only; episodes and seriesState are handed
                        // over as state holders, not used as keys.
                        val content = remember(onSelect, channel) {
                            ChannelListLambda(episodes, onSelect, channel, seriesState)
                        }
                        // Capped at 360dp tall, so a longer episode list scrolls inside the panel
                        // instead of making the panel grow.
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth().heightIn(max = 360.dp),
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                            content = content,
                        )
                    }

                    Spacer(Modifier.height(12.dp))
                    // There are no remember keys, so the action keeps the seriesState captured on
                    // first composition for as long as this stays in the composition.
                    val onClick: () -> Unit = remember {
                        ScreenStateAction(seriesState, 14) as () -> Unit
                    }
                    // The bottom card is full width, fixed at 40dp tall, and takes its body from a
                    // shared singleton.
                    UiComponents.DPadFocusableCard(
                        modifier = Modifier.fillMaxWidth().height(40.dp),
                        onClick = onClick,
                        cornerRadius = 8.dp,
                        content = EpisodeDialogSingletons.bottomButtonContent,
                    )
                }
            }

            else -> {
                // widthIn comes before fillMaxWidth, so the 94% fraction applies to an already
                // capped width: on a 1000dp screen the panel is 0.94 × 460 = 432.4dp wide, and on
                // a 400dp screen it is 376dp.
                Surface(
                    modifier = Modifier.widthIn(max = 460.dp).fillMaxWidth(0.94f),
                    shape = RoundedCornerShape(18.dp),
                    color = UiComponents.colorPrimary,
                    border = BorderStroke(1.5.dp, UiComponents.colorHighlight.copy(alpha = 0.6f)),
                ) {
                    // A fresh kind-0 instance is created on each recomposition of the Surface. It
                    // has only the passed-in vals, so data is carried across recompositions only
                    // by the shared MutableState objects.
                    ChannelDetailContent(channel, onSelect, loadingState, errorState, episodes, seriesState, 0).render()
                }
            }
        }
    }
}
