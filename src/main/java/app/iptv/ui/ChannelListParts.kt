package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.iptv.components.FocusableButton
import app.iptv.data.ChannelListController
import app.parental.HttpClientInitializer
import app.ui.settings.colorHighlight
import app.ui.settings.colorMuted
import app.ui.settings.colorPale
import app.ui.settings.colorSuccess
import app.ui.settings.colorSurfaceVariant
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel
import java.util.Locale

// The channel list's (ChannelListContent3) items besides the category bar.

/** A row of channel tiles. */
internal val ChannelRowItem = ::ChannelListContent2

/** The loading card: spinner and status text. */
typealias StatusMessageItem = SectionHeaderItem

/**
 * The slot above the category bar: the premiere card (PremiereItemContent: isLarge, channel, lock policy, and the
 * tile callbacks for a locked channel, any other, and the favourite). Without a channel it shows its fixed title.
 */
class CurrentChannelHeader(
    val isLarge: Boolean,
    val channel: Channel?,
    val controller: ChannelListController,
    val onFavorite: (Channel) -> Unit,
    val onSelect: (Channel) -> Unit,
    val onDetails: (Channel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) =
        scope.PremiereItemContent(isLarge, channel, controller, onFavorite, onSelect, onDetails)
}

/**
 * The list's section rows, by kind: 0 the channel search field (data the query change, extra the query state), 1
 * the title row (category name and "n Available"; data a Category?, extra the channels), 2 the sync error or no-channels panel with its retry button (data the error or null, extra the retry),
 * 3 the "LOAD MORE" button that shows 50 more (data the shown count, extra the channels). StreamListContent holds
 * the same rows as compiled code.
 */
class ChannelListSection(
    val data: Any?,
    val extra: Any?,
    val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                OutlinedTextField(
                    (extra as MutableState<String>).value,
                    data as (String) -> Unit,
                    Modifier.fillMaxWidth().height(52.dp),
                    placeholder = {
                        Text("Search 50,000+ live channels, movies & series...", color = colorPale, fontSize = 12.sp)
                    },
                    singleLine = true,
                    shape = RoundedCornerShape(23),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = colorSuccess,
                        unfocusedBorderColor = colorMuted,
                        cursorColor = colorHighlight,
                    ),
                )
            }
            1 -> Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ) {
                val name = (data as Category?)?.name?.uppercase(Locale.ROOT) ?: "ALL STREAMS"
                Text(name, color = colorHighlight, fontSize = 13.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
                Text("${(extra as List<*>).size} Available", color = colorPale, fontSize = 11.sp)
            }
            2 -> Surface(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                RoundedCornerShape(14.dp),
                Color(0xFF231317),
                border = BorderStroke(1.dp, Color(0xFFEF4444).copy(alpha = 0.7f))
            ) {
                val error = data as String?
                Column(
                    Modifier.fillMaxWidth().padding(18.dp),
                    Arrangement.spacedBy(10.dp),
                    Alignment.CenterHorizontally
                ) {
                    Text(
                        if (error != null) "⚠️ PLAYLIST SYNC ERROR" else "📡 NO CHANNELS LOADED YET",
                        color = colorHighlight, fontSize = 13.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.8.sp
                    )
                    Text(
                        error ?: "Tap Retry Sync below to fetch the latest live channels & categories from the server.",
                        color = Color(0xFFFECACA), fontSize = 12.sp
                    )
                    FocusableButton(Modifier.height(42.dp), extra as () -> Unit, cornerRadius = 10.dp) {
                        Text(
                            "🔄  RETRY SYNC NOW", Modifier.padding(horizontal = 16.dp),
                            color = colorHighlight, fontSize = 12.sp, fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            else -> Box(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp), Alignment.Center) {
                val shownCount = data as MutableIntState
                FocusableButton(
                    Modifier.width(240.dp).height(44.dp),
                    remember(shownCount) { HttpClientInitializer(2, shownCount) },
                    cornerRadius = 10.dp,
                    content = { CategoryCardContent(extra as List<Channel>, shownCount)(this, it) }
                )
            }
        }
    }
}

/** A tile's stand-in for its logo: the channel's initials on the tile colour. */
@Composable
fun ChannelLogoPlaceholder(initials: String, compact: Boolean) = Box(
    Modifier.fillMaxSize().background(colorSurfaceVariant),
    Alignment.Center
) {
    Text(initials, color = colorHighlight, fontSize = if (compact) 20.sp else 26.sp, fontWeight = FontWeight.Black)
}
