package app.iptv.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.parental.ParentalControlState
import app.ui.settings.colorHighlight
import app.ui.settings.colorSurfaceVariant
import com.selsatec.iptv.core.domain.model.Channel

// The channel list's (ChannelListBuilder) items besides the category bar.

/** A row of channel tiles. */
internal val ChannelRowItem = ::ChannelTileRow

/**
 * The slot above the category bar: the premiere card (PremiereItemContent: isLarge, channel, lock policy, and the
 * tile callbacks for a locked channel, any other, and the favourite). Without a channel it shows its fixed title.
 */
class CurrentChannelHeader(
    val isLarge: Boolean,
    val channel: Channel?,
    val controller: ParentalControlState,
    val onFavorite: (Channel) -> Unit,
    val onSelect: (Channel) -> Unit,
    val onDetails: (Channel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) =
        scope.PremiereItemContent(isLarge, channel, controller, onFavorite, onSelect, onDetails)
}

/** A tile's stand-in for its logo: the channel's initials on the tile colour. */
@Composable
fun ChannelLogoPlaceholder(initials: String, compact: Boolean) = Box(
    Modifier.fillMaxSize().background(colorSurfaceVariant),
    Alignment.Center
) {
    Text(initials, color = colorHighlight, fontSize = if (compact) 20.sp else 26.sp, fontWeight = FontWeight.Black)
}
