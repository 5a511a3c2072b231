/*
 * Draws the body of a focusable card for one of eight item types, chosen by kind: 0 Episode, 1
 * Channel, 2 BannerAdItem, 3 Category or null, 4 BufferPreset, 5 AudioTrackInfo, 6
 * SubtitleTrackInfo, and any other value VideoTrackInfo. Each branch casts item and wraps it in a
 * Surface. The fill and border of that Surface respond to the focused flag from the caller or to a
 * flag on the item. The item then goes on to TrackCardContent or BadgeLabelContent for the inner
 * layout.
 */
package app.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.iptv.ui.BadgeLabelContent
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.ads.BannerAdItem
import com.selsatec.iptv.core.domain.model.AudioTrackInfo
import com.selsatec.iptv.core.domain.model.BufferPreset
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.Episode
import com.selsatec.iptv.core.domain.model.SubtitleTrackInfo
import com.selsatec.iptv.core.domain.model.VideoTrackInfo

// Card body shown inside a DPadFocusableCard; the kind selects what item is drawn.
internal class FocusableCardContent(
    private val kind: Int,
    private val item: Any?,
) : FocusableContent {
    @Composable
    override fun render(scope: BoxScope, focused: Boolean) {
        // item must match the kind. A mismatched item, or a null item for any kind but 3, makes
        // the cast throw when the card renders.
        when (kind) {
            0 -> {
                val episode = item as Episode
                // The episode fill changes with focus alone, and fillMaxWidth stretches the card,
                // unlike the Channel and BufferPreset chips, which size to their content.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = if (focused) UiComponents.colorWarm else UiComponents.colorOutline,
                ) {
                    // focused is passed on too, so the inner layout gets the same focus flag as
                    // the Surface.
                    TrackCardContent(0, episode, focused)
                }
            }

            1 -> {
                val channel = item as Channel
                Surface(
                    shape = RoundedCornerShape(19.dp),
                    color = when {
                        // Favorite wins over focus for the fill. The border is muted only when the
                        // channel is neither favorite nor focused, so a favorite channel gets the
                        // highlight fill and border in both focus states. A focused non-favorite
                        // channel gets the surface-variant fill with the highlight border.
                        channel.isFavorite -> UiComponents.colorHighlight.copy(alpha = 0.22f)
                        focused -> UiComponents.colorSurfaceVariant
                        else -> UiComponents.colorOutline
                    },
                    border = BorderStroke(
                        width = 1.dp,
                        color = if (!channel.isFavorite && !focused) UiComponents.colorMid else UiComponents.colorHighlight,
                    ),
                ) {
                    BadgeLabelContent(0, channel)
                }
            }

            2 -> {
                val ad = item as BannerAdItem
                // Ad cards draw a half-alpha highlight border in every state; only the fill
                // follows focus.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    color = if (focused) UiComponents.colorWarm else UiComponents.colorPrimary,
                    border = BorderStroke(1.dp, UiComponents.colorHighlight.copy(alpha = 0.5f)),
                ) {
                    TrackCardContent(1, ad, focused)
                }
            }

            // A null category ignores focus and keeps its warm tint, while a bound category stays
            // transparent until it is focused.
            3 -> {
                // A null category stands for the card that is not bound to a single category.
                val category = item as Category?
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RoundedCornerShape(8.dp),
                    color = if (category == null) {
                        UiComponents.colorWarm.copy(alpha = 0.25f)
                    } else if (focused) {
                        UiComponents.colorSurfaceVariant
                    } else {
                        Color.Transparent
                    },
                ) {
                    TrackCardContent(2, category, focused)
                }
            }

            4 -> {
                // Preset chips use fixed fill and border colors and ignore focused.
                val preset = item as BufferPreset
                Surface(
                    shape = RoundedCornerShape(6.dp),
                    color = Color(0xFF1E293B),
                    border = BorderStroke(1.dp, Color(0x33D4AF37)),
                ) {
                    BadgeLabelContent(1, preset)
                }
            }

            // Kinds 5, 6 and the final branch share one rule: selection wins over focus for the
            // fill, and a visible border is drawn only for the selected track. A selected track
            // shows the quarter-alpha highlight fill whether or not it is focused. An unselected
            // focused track shows the warm fill, and an unselected unfocused one shows the fixed
            // fill with a transparent border.
            5 -> {
                val track = item as AudioTrackInfo
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = if (track.isSelected) {
                        UiComponents.colorHighlight.copy(alpha = 0.25f)
                    } else if (focused) {
                        UiComponents.colorWarm
                    } else {
                        Color(0xFF1E293B)
                    },
                    border = BorderStroke(
                        width = 1.dp,
                        color = if (track.isSelected) UiComponents.colorHighlight else Color.Transparent,
                    ),
                ) {
                    TrackCardContent(3, track, focused)
                }
            }

            6 -> {
                val track = item as SubtitleTrackInfo
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = if (track.isSelected) {
                        UiComponents.colorHighlight.copy(alpha = 0.25f)
                    } else if (focused) {
                        UiComponents.colorWarm
                    } else {
                        Color(0xFF1E293B)
                    },
                    border = BorderStroke(
                        width = 1.dp,
                        color = if (track.isSelected) UiComponents.colorHighlight else Color.Transparent,
                    ),
                ) {
                    TrackCardContent(4, track, focused)
                }
            }

            else -> {
                // Every kind not matched above, including negative values, lands here and must
                // carry a VideoTrackInfo.
                val track = item as VideoTrackInfo
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(8.dp),
                    color = if (track.isSelected) {
                        UiComponents.colorHighlight.copy(alpha = 0.25f)
                    } else if (focused) {
                        UiComponents.colorWarm
                    } else {
                        Color(0xFF1E293B)
                    },
                    border = BorderStroke(
                        width = 1.dp,
                        color = if (track.isSelected) UiComponents.colorHighlight else Color.Transparent,
                    ),
                ) {
                    TrackCardContent(5, track, focused)
                }
            }
        }
    }
}
