/*
 * Draws a premiere card as a gradient background layer under a padded column. The column holds
 * three fixed labels, a cleaned-up channel title, a fixed two-line description and, only when a
 * channel is given, a play button and a details button. The title starts from the channel name, or
 * from a fixed name when channel is null. It then passes ordered checks that swap in fixed
 * fallbacks for names that begin with /9j/, contain data:image, or are long and unspaced. Names
 * that contain /9j/ or group-title= are cut at the first comma and quote. Play goes through
 * startPremiereChannel with the lock policy and both callbacks, and details calls onDetails
 * directly.
 */
package app.iptv.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.iptv.components.BodyTextColor
import app.iptv.components.FocusableButton
import app.iptv.components.GradientEndColor
import app.iptv.components.GradientMiddleColor
import app.iptv.components.GradientStartColor
import app.iptv.components.LabelText
import app.iptv.components.PlayButtonColor
import app.iptv.components.TitleTextColor
import app.parental.ParentalControlState
import com.selsatec.iptv.core.domain.model.Channel

/**
 * Premiere card content: gradient background, badges, title, description and action buttons.
 */
@Composable
fun PremiereCardContent(
    isLarge: Boolean,
    channel: Channel?,
    lockPolicy: ParentalControlState,
    onFavorite: (Channel) -> Unit,
    onSelect: (Channel) -> Unit,
    onDetails: (Channel) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The infinite end x makes the gradient run left to right across the full width of the
        // box, fading towards the end color.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            GradientStartColor,
                            GradientMiddleColor.copy(alpha = 0.85f),
                            GradientEndColor.copy(alpha = 0.5f)
                        ),
                        start = androidx.compose.ui.geometry.Offset(0f, 0f),
                        end = androidx.compose.ui.geometry.Offset(Float.POSITIVE_INFINITY, 0f)
                    )
                )
        )

        // isLarge scales this padding together with both font sizes below.
        val padding = if (isLarge) 24.dp else 16.dp

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabelText(
                    "LIVE PREMIERE",
                    isAccent = true
                )
                LabelText(
                    "4K ULTRA HD"
                )
                LabelText(
                    "DOLBY ATMOS",
                    isHero = true
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            // Fall back to a fixed title when the channel name looks like image data, a path or an M3U fragment.
            val rawName: String = channel?.name ?: "Nova Private Cinema"
            var trimmedName: String = rawName.trim()
            // Example: a 35-character name with no spaces that contains "/" is replaced, while
            // "My/Show Live" keeps its space and goes on to the later checks.
            if (trimmedName.startsWith("/9j/") || trimmedName.contains("data:image") || (trimmedName.length > 30 && !trimmedName.contains(" ") && (trimmedName.contains("/") || trimmedName.contains("+")))) {
                trimmedName = "Nova Premiere Series"
            } else if (trimmedName.contains("/9j/") || trimmedName.contains("group-title=")) {
                // Keep only the part before the first comma and quote
                trimmedName = trimmedName.substringBefore(",", trimmedName).substringBefore("\"").trim()
            }
            
            // A name still beginning with "/" keeps only the text before its first comma:
            // "/live/a,News" becomes "/live/a".
            if (trimmedName.startsWith("/")) {
                trimmedName = trimmedName.substringBefore(",", trimmedName).trim()
            }

            // This runs after the cuts above, so any result over 30 characters without a space
            // becomes the fallback, even when it has no "/" or "+".
            if (trimmedName.startsWith("/9j/") || (trimmedName.length > 30 && !trimmedName.contains(" "))) {
                trimmedName = "Nova Premiere Series"
            }

            // Cutting at a leading comma or quote, or a name made only of spaces, can leave an
            // empty string, which would otherwise show a blank title.
            if (trimmedName.isEmpty()) {
                trimmedName = "Nova Premium Stream"
            }
            // The title is limited to one line and is ellipsized rather than wrapped.
            Text(
                text = trimmedName,
                color = TitleTextColor,
                fontSize = if (isLarge) 24.sp else 18.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = (-0.5).sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = "Mastered for private screening with uncompressed spatial audio and instant bufferless switching.",
                color = BodyTextColor,
                fontSize = if (isLarge) 12.sp else 10.sp,
                modifier = Modifier.widthIn(max = 500.dp),
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(14.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // With no channel the row stays empty, so a null channel shows no buttons.
                if (channel != null) {
                    // Starting playback goes through startPremiereChannel, which receives the lock
                    // policy along with the favorite and select callbacks.
                    FocusableButton(
                        onClick = { startPremiereChannel(lockPolicy, channel, onFavorite, onSelect) },
                        backgroundColor = PlayButtonColor,
                        modifier = Modifier.height(38.dp),
                        iconSize = 19.dp
                    ) {
                        Icon(
                            Icons.Filled.PlayArrow,
                            contentDescription = null
                        )
                    }
                    // The details button shows PremiereVipBadge for the channel as its content.
                    FocusableButton(
                        onClick = { onDetails(channel) },
                        modifier = Modifier.height(38.dp),
                        iconSize = 19.dp
                    ) {
                        PremiereVipBadge(channel)
                    }
                }
            }
        }
    }
}
