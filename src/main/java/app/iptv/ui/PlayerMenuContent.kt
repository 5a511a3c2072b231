/*
 * Draws the contents of individual player-menu buttons and labels from an integer selector plus a
 * focus flag. The Int overload maps kind 0 through 12 to fixed layouts, and every other value,
 * negatives included, falls through to the account sign-in text. The active flag swaps colours,
 * sometimes swaps the text itself, and for kind 7 adds a row of chips. The String overload throws
 * its argument away and forwards to kind 11. Nothing is remembered between calls; each
 * recomposition depends only on the two parameters.
 */
package app.iptv.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.iptv.ui.theme.Accent
import app.iptv.ui.theme.OnAccent
import app.iptv.ui.theme.StatusChip
import app.iptv.ui.theme.StatusDot
import app.iptv.ui.theme.TextMuted
import app.iptv.ui.theme.TextSubtle

/**
 * Content of the player menu's buttons and labels; [kind] picks which one is drawn,
 * [active] switches it to its focused / enabled look.
 */
@Composable
fun MenuLabel(active: Boolean, kind: Int) {
    // kind is a plain Int matched by exact value, so the compiler cannot catch a wrong number:
    // passing 13 or -1 both land silently in the else branch rather than failing.
    when (kind) {
        0 -> {
            // softWrap = false together with maxLines = 1 keeps the label on a single line; text
            // wider than its slot is clipped at the edge, since no overflow mode is set.
            Text(
                text = "\ud83d\udcf1 Remote",
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
                color = if (active) OnAccent else TextSubtle,
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                softWrap = false,
                maxLines = 1
            )
        }
        1 -> {
            // Icon and word sit in one Row 4.dp apart; when inactive the icon takes Accent and the
            // word white, while active turns both OnAccent, so focus shows on both parts.
            Row(
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "\u23ee", color = if (active) OnAccent else Accent, fontSize = 14.sp, fontWeight = FontWeight.Black)
                Text(text = "PREV", color = if (active) OnAccent else Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
            }
        }
        2 -> {
            // The Box has no modifier, so it simply wraps the glyph; any size or padding for this
            // arrow must come from the container around the call.
            Box(contentAlignment = Alignment.Center) {
                Text(text = "\u25c0", color = if (active) OnAccent else TextMuted, fontSize = 14.sp)
            }
        }
        3 -> {
            Box(modifier = Modifier.padding(horizontal = 6.dp), contentAlignment = Alignment.Center) {
                Text(
                    text = "\ud83d\udd17 Paste M3U URL",
                    color = if (active) OnAccent else Accent,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
        }
        4 -> {
            Box(modifier = Modifier.padding(horizontal = 6.dp), contentAlignment = Alignment.Center) {
                Text(
                    text = "\ud83d\udcc2 Local M3U File",
                    color = if (active) OnAccent else TextMuted,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
            }
        }
        5 -> {
            Text(
                text = "Check for Updates",
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                color = if (active) OnAccent else TextMuted,
                fontSize = 11.sp
            )
        }
        6 -> {
            // The inactive colour is a fixed ARGB literal rather than a theme colour, so theme
            // changes do not reach it.
            Text(
                text = "https://player.example/iptv/",
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                color = if (active) OnAccent else Color(0xFF38BDF8),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
        7 -> {
            // fillMaxWidth with SpaceBetween pushes the chip row to the right edge of the
            // available width.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this inner Row whatever width the chips leave, so the long
                // banner text is cut with an ellipsis instead of pushing the chips out of view.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 6.dp square painted with a CircleShape background, drawn as a round dot
                    // ahead of the banner text.
                    Box(modifier = Modifier.size(6.dp).background(StatusDot, CircleShape))
                    Text(
                        text = "EVA IPTV: PERSONAL STREAMING PLAYER \u2022 BRING YOUR OWN M3U / XTREAM PLAYLIST",
                        color = Accent,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Status chips only show in the active state
                if (active) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both chip texts are literal strings, so they show the same values on
                        // every call.
                        StatusChip("Frankfurt 18ms", live = true)
                        StatusChip("Lossless 96kHz", highlighted = true)
                    }
                }
            }
        }
        8 -> {
            // Here active changes the wording itself, not only the colour; at 8.sp this is the
            // smallest text in the file.
            Text(
                text = if (active) "\ud83d\udd12 PIN" else "18+",
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
                color = if (active) OnAccent else Color.White,
                fontSize = 8.sp,
                fontWeight = FontWeight.Black
            )
        }
        9 -> {
            Box(contentAlignment = Alignment.Center) {
                // No colour is given, so the glyph takes its colour from the surrounding text
                // style; only the glyph changes with active.
                Text(text = if (active) "\ud83d\udd13" else "\ud83d\udd12", fontSize = 12.sp)
            }
        }
        10 -> {
            Box(contentAlignment = Alignment.Center) {
                // Glyph and colour both switch with active; the active colour is Accent, unlike
                // most kinds, which use OnAccent.
                Text(text = if (active) "\u2605" else "\u2606", color = if (active) Accent else Color.White, fontSize = 18.sp)
            }
        }
        11 -> {
            Row(
                modifier = Modifier.padding(horizontal = 11.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "\u21ba", color = if (active) OnAccent else Accent, fontSize = 14.sp, fontWeight = FontWeight.Black)
                Text(text = "LAST", color = if (active) OnAccent else Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold, maxLines = 1)
            }
        }
        12 -> {
            // The only kind whose active colour is Color.Green, and its two strings describe
            // opposite mode states, so the caller must pass active to match the real setting.
            Text(
                text = if (active) "LOW-RAM ADAPTIVE MODE: ENABLED" else "LOW-RAM MODE: DISABLED (STANDARD 30s BUFFER)",
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                color = if (active) Color.Green else TextMuted,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        }
        else -> {
            Box(contentAlignment = Alignment.Center) {
                // The colour is OnAccent in both states, so only the text varies with active.
                Text(
                    text = if (active) "\ud83d\udc51 Switch VIP Account Credentials" else "\u2728 Sign In / Upgrade to VIP (Ad-Free)",
                    color = OnAccent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * The label is not shown; this always draws the LAST button content.
 */
@Composable
fun MenuLabel(active: Boolean, label: String) {
    // The label argument never reaches the output; every call renders the same content as
    // MenuLabel(active, 11).
    MenuLabel(active, 11)
}
