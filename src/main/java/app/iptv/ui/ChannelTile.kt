/*
 * Draws one channel tile as stacked layers in a full-size box. The bottom layer is a lock screen,
 * a logo image or a name placeholder, chosen from the lock state and the parsed logo. A lock or
 * adult badge, a round star button and a gradient name footer are drawn over it. The logo text is
 * parsed once per logoUrl into decoded bytes or a cleaned URL. A remembered flag keeps the
 * placeholder under the image until the image loader reports success.
 */
package app.iptv.ui

import android.content.Context
import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.render.Surface
import app.ui.settings.UiComponents
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selsatec.iptv.core.domain.model.Channel

/**
 * Channel tile content: the logo (from a data URI, a bare JPEG base64 string or a remote URL),
 * a lock overlay, the adult / PIN badge, the favorite toggle and the name footer.
 */
@Composable
fun ChannelTile(
    channel: Channel,
    isLocked: Boolean,
    title: String,
    isFavorite: Boolean,
    sizePx: Int,
    iconReferencePx: Int,
    entryAccessibilityLabel: String,
    onPlay: (Channel) -> Unit,
    appContext: Context,
    emphasize: Boolean
) {
    // Children are drawn in order, so the badge, star and footer paint over the logo or lock
    // screen.
    Box(modifier = Modifier.fillMaxSize()) {
        // Parsing the logo data safely
        val logoData = remember(channel.logoUrl) {
            // A null logoUrl gives null logo data, so the tile falls through to the ChannelLogoPlaceholder path.
            val raw = channel.logoUrl?.trim()
            // Branches are tested top to bottom on the trimmed text, so each value is classified
            // by its first matching prefix.
            when {
                raw == null -> null
                // Data URI with base64 payload
                raw.startsWith("data:image", ignoreCase = true) -> {
                    // With an empty default, a missing marker gives an empty payload; for example,
                    // data:image/png;abc yields null logo data.
                    val base64 = raw.substringAfter("base64,", "")
                    if (base64.isNotEmpty()) {
                        // Malformed base64 makes decode throw, and the exception is caught so the
                        // tile falls back to the placeholder instead of crashing.
                        try { Base64.decode(base64, Base64.DEFAULT) } catch (e: Exception) { null }
                    } else null
                }
                // Handle JPEG Base64 (/9j/4AAQSk) missing the data URI prefix
                raw.startsWith("/9j/") && raw.length > 50 -> {
                    // Only strings longer than 50 characters qualify; shorter ones with this
                    // prefix match no later branch and end as null.
                    try { Base64.decode(raw, Base64.DEFAULT) } catch (e: Exception) { null }
                }
                // Remote URL check
                raw.startsWith("http://", ignoreCase = true) || raw.startsWith("https://", ignoreCase = true) -> {
                    // Quotes are removed and spaces percent-encoded, so a segment my logo.png
                    // becomes my%20logo.png; other characters pass unchanged.
                    raw.replace("\"", "").replace(" ", "%20")
                }
                else -> null
            }
        }

        // Title placeholder stays visible until the logo has loaded
        var showPlaceholder by remember(logoData) { mutableStateOf(true) }

        // A locked tile never builds an image request, so the logo stays hidden even when logo
        // data exists; the lock text adds 18+ only for adult channels.
        if (isLocked) {
            Box(modifier = Modifier.fillMaxSize().background(Color(0xFF140E1A)), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(text = "🔒", fontSize = 22.sp)
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(text = if(channel.isAdult) "18+ PIN LOCKED" else "PIN LOCKED", color = UiComponents.colorHighlight, fontSize = 9.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.6.sp)
                }
            }
        } else if (logoData != null) {
            // ChannelLogoPlaceholder is drawn under the image until onSuccess clears showPlaceholder, and again
            // after an error. A new logoData resets it to true.
            if (showPlaceholder) {
                ChannelLogoPlaceholder(title, isFavorite)
            }
            // Favorite tiles fit the whole logo inside 10 dp of padding, while others crop it edge
            // to edge; the request is remembered per data and size, so focus changes reuse it.
            AsyncImage(
                model = remember(logoData, sizePx, iconReferencePx) {
                    // The decode target is sizePx wide by iconReferencePx tall in pixels, and
                    // crossfade is off, so a loaded image replaces the placeholder at once.
                    ImageRequest.Builder(appContext)
                        .data(logoData)
                        .size(sizePx, iconReferencePx)
                        .crossfade(false)
                        .build()
                },
                contentDescription = entryAccessibilityLabel,
                contentScale = if (isFavorite) ContentScale.Fit else ContentScale.Crop,
                onError = { showPlaceholder = true },
                onSuccess = { showPlaceholder = false },
                modifier = Modifier.fillMaxSize().padding(if (isFavorite) 10.dp else 0.dp)
            )
        } else {
            // Reached for a null, empty-payload, undecodable, too-short or non-http logo value.
            ChannelLogoPlaceholder(title, isFavorite)
        }

        // ADULT CONTENT / PIN LOCKED BADGE
        if (isLocked || channel.isAdult) {
            // Locked takes precedence over adult for both the color and the glyph, so a locked
            // adult channel shows the lock glyph on the locked color.
            Surface(
                modifier = Modifier.align(Alignment.TopStart).padding(6.dp),
                color = if (isLocked) Color(0xCCF59E0B) else Color(0xB3991B1B),
                shape = RoundedCornerShape(4.dp)
            ) {
                Text(
                    text = if (channel.isAdult && !isLocked) "🔞" else "🔒",
                    fontSize = 10.sp,
                    modifier = Modifier.padding(horizontal = 3.dp, vertical = 1.dp)
                )
            }
        }

        // FAVORITE STAR
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(6.dp)
                .size(24.dp)
                .clip(CircleShape)
                .background(if (channel.isFavorite) UiComponents.colorHighlight.copy(alpha = 0.25f) else Color(0x66000000))
                .clickable { onPlay(channel) },
            contentAlignment = Alignment.Center
        ) {
            // The glyph and its colors follow channel.isFavorite rather than the isFavorite
            // parameter used by the logo and footer; the circle's click handler passes the channel
            // to onPlay.
            Text(
                text = if(channel.isFavorite) "★" else "☆", 
                color = if(channel.isFavorite) UiComponents.colorHighlight else Color.White.copy(alpha = 0.8f),
                fontSize = 12.sp
            )
        }

        // NAME FOOTER
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomStart)
                .background(Brush.verticalGradient(listOf(Color.Transparent, UiComponents.colorBackground.copy(alpha = 0.95f))))
                .padding(horizontal = 8.dp, vertical = 6.dp)
        ) {
            // The optional quality row sits above the one-line name, which is cut with an ellipsis
            // when it is wider than the tile.
            Column {
                if (isFavorite) {
                    // This row appears only when the isFavorite parameter is true, and shows fixed
                    // text beside a small dot.
                    Row(horizontalArrangement = Arrangement.spacedBy(3.dp), verticalAlignment = Alignment.CenterVertically) {
                        Box(modifier = Modifier.size(5.dp).background(UiComponents.colorSecondary, CircleShape))
                        Text("HD 1080p", color = UiComponents.colorSecondary, fontSize = 9.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
                // The footer shows entryAccessibilityLabel; title is only passed to ChannelLogoPlaceholder.
                Text(
                    text = entryAccessibilityLabel, 
                    maxLines = 1, 
                    overflow = TextOverflow.Ellipsis,
                    fontSize = 11.sp, 
                    fontWeight = FontWeight.SemiBold,
                    color = if(emphasize) UiComponents.colorHighlight else UiComponents.colorMuted
                )
            }
        }
    }
}
