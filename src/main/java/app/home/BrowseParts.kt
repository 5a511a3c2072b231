package app.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.sync.SeriesInfo
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.Episode

// Names the browse code (ChannelListLambda, BrowseListItemContent, FocusableCardContent, ChannelDetailContent,
// LoadEpisodesAction) calls its pieces by.

/** A card body drawn inside a focusable card: [render] gets the card's scope and its focus. */
interface FocusableContent {
    @Composable
    fun render(scope: BoxScope, focused: Boolean)
}

/** The rows FocusableCardContent draws inside its cards (episode, ad, category, audio, subtitle, video track). */
internal val TrackCardContent = ListItemContent

/** ChannelListLambda's item content is BrowseListItemContent: mode 1 its episode rows (kind 0). */
@Suppress("UNCHECKED_CAST")
internal fun ChannelItem(items: List<*>, onSelect: (Channel) -> Unit, channel: Channel, state: MutableState<*>) =
    BrowseListItemContent(items, onSelect as (Any?) -> Unit, channel, state as MutableState<Boolean>)

/** Mode 2 its channel rows (kind 1), [selectedName] marking the current channel. */
@Suppress("UNCHECKED_CAST")
internal fun ChannelItem(items: List<*>, selectedName: String?, onSelect: (Channel) -> Unit, state: MutableState<*>) =
    BrowseListItemContent(items, selectedName, onSelect as (Any?) -> Unit, state as MutableState<Boolean>)

@Composable
internal operator fun BrowseListItemContent.invoke(scope: LazyItemScope, index: Int) = render(scope, index)

internal object EpisodeDialogSingletons {
    /** The episode dialog's close button label. */
    val bottomButtonContent: @Composable BoxScope.(Boolean) -> Unit = { focused ->
        Text(
            "Close",
            color = if (focused) UiComponents.colorHighlight else UiComponents.colorMuted,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/** The series' episodes (ChannelSyncRepository.fetchStreamInfo), season by season, as domain episodes. */
fun SeriesInfo.episodes(): List<Episode> = seasons.flatMap { season ->
    season.episodes.map { Episode(it.id, seriesId, it.seasonNum, it.episodeNum, it.name, streamUrl = it.streamUrl) }
}
