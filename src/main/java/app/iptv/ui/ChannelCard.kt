/*
 * Wraps a channel tile in a rounded, full-size surface whose 1 dp border switches to the highlight
 * color when the caller passes focused as true. The same flag is forwarded as emphasize, so the
 * tile's footer text changes color along with the border. All tile data is held in constructor
 * fields and passed on unchanged.
 */
package app.iptv.ui

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.render.Surface
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.Channel

/**
 * Content of a D-pad focusable channel card; focus is shown by the border color.
 */
class ChannelCard(
    private val channel: Channel,
    private val isLocked: Boolean,
    private val title: String,
    private val isFavorite: Boolean,
    private val sizePx: Int,
    private val iconReferencePx: Int,
    private val entryAccessibilityLabel: String,
    private val onPlay: (Channel) -> Unit,
    private val appContext: Context
) {
    /**
     * Invoked as an operator with the enclosing BoxScope, which this body does not use; each
     * recomposition with a new focused value rebuilds both the border and the tile.
     */
    @Composable
    operator fun invoke(scope: BoxScope, focused: Boolean) {
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(12.dp),
            color = UiComponents.colorSurfaceVariant,
            border = BorderStroke(1.dp, if (focused) UiComponents.colorHighlight else Color(0x22D4AF37))
        ) {
            ChannelTile(
                channel = channel,
                isLocked = isLocked,
                title = title,
                isFavorite = isFavorite,
                sizePx = sizePx,
                iconReferencePx = iconReferencePx,
                entryAccessibilityLabel = entryAccessibilityLabel,
                onPlay = onPlay,
                appContext = appContext,
                emphasize = focused
            )
        }
    }
}
