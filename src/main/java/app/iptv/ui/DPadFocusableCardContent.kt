/*
 * Supplies the bodies of D-pad focusable cards as Compose content. Each object is built with an
 * integer kind, and the host calls invoke with its BoxScope and a focus flag. A when on kind picks
 * one Surface layout. In DPadFocusableCardContent the flag only swaps colours. In
 * DPadFocusableStateContent the colours, border, icon and titles also follow a
 * ParentalControlState. DPadFocusableCardContent exposes one prebuilt instance per kind through
 * its companion, while DPadFocusableStateContent takes its state at construction and reads its
 * flags each time it draws.
 */
package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.OptionsMenuContent
import app.parental.ParentalControlState
import app.render.FocusableContent
import app.render.Surface
import app.ui.settings.PinSectionContent
import app.ui.settings.UiComponents

/**
 * Content variants for a DPadFocusableCard, picked by [kind]. Each variant draws a
 * [Surface] whose colours follow the card's focus flag.
 */
class DPadFocusableCardContent(private val kind: Int) : FocusableContent {
    /**
     * booleanValue true means focused. In every branch it only chooses between two colours, so
     * size, padding, icon and text stay the same when focus moves.
     */
    @Composable
    override fun invoke(
        scope: BoxScope,
        booleanValue: Boolean
    ) {
        // Branches 0 to 13 are explicit. Any other value, including 14 and negatives, falls
        // through to the else chip, so a new variant needs its own branch placed before else.
        when (kind) {
            // Full-width pill: the inner modifier applies fillMaxWidth before padding, so the row
            // spans the whole card and the 14 dp by 10 dp inset sits inside it. The border stays
            // colorPrimary whatever the focus.
            0 -> Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = CircleShape,
                color = if (booleanValue) UiComponents.colorAccent else Color(0x33FFFFFF),
                border = BorderStroke(1.dp, UiComponents.colorPrimary),
            ) {
                OptionsMenuContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    icon = Icons.Default.Tv,
                    title = "TV Channels",
                    subtitle = "Browse live channels, EPG data, bouquets and archive",
                    tint = Color(0xFF450A0A),
                )
            }
            // Kinds 1 and 2 share shape, fills and border and differ only in icon and text.
            // Neither the Surface nor its content asks for fillMaxWidth, so these cards wrap their
            // content width.
            1 -> Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (booleanValue) UiComponents.colorAccent else Color(0xCC1E293B),
                border = BorderStroke(1.dp, Color(0x33FFFFFF)),
            ) {
                OptionsMenuContent(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                    icon = Icons.Default.Movie,
                    title = "Movies",
                    subtitle = "Browse categories, posters and details",
                    tint = Color(0xFF450A0A),
                )
            }
            2 -> Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (booleanValue) UiComponents.colorAccent else Color(0xCC1E293B),
                border = BorderStroke(1.dp, Color(0x33FFFFFF)),
            ) {
                OptionsMenuContent(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                    icon = Icons.Default.LiveTv,
                    title = "TV Series",
                    subtitle = "Browse series by category",
                    tint = Color(0xFF450A0A),
                )
            }
            // Drawn through PinSectionContent, which takes no tint argument, unlike the
            // OptionsMenuContent rows in kinds 0 to 2.
            3 -> Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (booleanValue) UiComponents.colorAccent else Color(0xCC1E293B),
                border = BorderStroke(1.dp, Color(0x33FFFFFF)),
            ) {
                app.ui.settings.PinSectionContent(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                    icon = Icons.Default.Lock,
                    title = "6-Digit PIN",
                    subtitle = "Required every time the app starts and when changing settings",
                )
            }
            // Uses a larger 22 dp corner radius and a 1.2 dp border. Focus fills it with
            // colorPrimary rather than colorAccent, and it passes a null subtitle.
            4 -> Surface(
                shape = RoundedCornerShape(22.dp),
                color = if (booleanValue) UiComponents.colorPrimary else Color(0xAA0F172A),
                border = BorderStroke(1.2.dp, UiComponents.colorPrimary),
            ) {
                app.ui.settings.PinSectionContent(
                    modifier = Modifier.padding(horizontal = 22.dp, vertical = 12.dp),
                    icon = Icons.Default.Lock,
                    title = "Waiting for unlock...",
                    subtitle = null,
                )
            }
            // Same Tv icon, title and subtitle as kind 0, but drawn through PinSectionContent,
            // with no border and colorSurface as the unfocused fill.
            5 -> Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = CircleShape,
                color = if (booleanValue) UiComponents.colorAccent else UiComponents.colorSurface,
            ) {
                app.ui.settings.PinSectionContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp, vertical = 10.dp),
                    icon = Icons.Default.Tv,
                    title = "TV Channels",
                    subtitle = "Browse live channels, EPG data, bouquets and archive",
                )
            }
            // This is the only variant with shadowElevation. Both fills are fixed colour literals,
            // not UiComponents values, so changing the theme colours does not affect it.
            6 -> Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                color = if (booleanValue) Color(0xFFDC2626) else Color(0xFF7F1D1D),
                shadowElevation = 6.dp,
            ) {
                // Fixed label text; its colour is set here rather than taken from the Surface.
                Text(
                    text = "5 min",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = Color(0xFF092332),
                    style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
                )
            }
            // Focus swaps between two theme colours, so this chip keeps a solid fill in both
            // states. The Text has no padding, so the chip hugs the 12 sp line.
            7 -> Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (booleanValue) UiComponents.colorPrimary else UiComponents.colorAccent,
            ) {
                Text(
                    text = "\u200B",
                    style = TextStyle(fontSize = 12.sp),
                )
            }
            // The unfocused fill is Color.Transparent, so only the colorMid border outlines the
            // chip until it gains focus.
            8 -> Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (booleanValue) UiComponents.colorSurface else Color.Transparent,
                border = BorderStroke(1.dp, UiComponents.colorMid),
            ) {
                Text(
                    text = "\u200B",
                    style = TextStyle(fontSize = 13.sp),
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                )
            }
            // The border is colorPrimary at alpha 0.45. When focused, the fill and border share
            // the colorPrimary hue and differ only in alpha.
            9 -> Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = if (booleanValue) UiComponents.colorPrimary else UiComponents.colorSurface,
                border = BorderStroke(1.dp, UiComponents.colorPrimary.copy(alpha = 0.45f)),
            ) {
                OptionsMenuContent(
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                    icon = Icons.Default.Menu,
                    title = "Live Channels",
                    subtitle = "All stream categories - select a loaded category",
                    tint = UiComponents.colorAccent,
                )
            }
            // Same shape and fills as kind 9, but with a colorMid border and larger 16 dp by 14 dp
            // padding.
            10 -> Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = if (booleanValue) UiComponents.colorPrimary else UiComponents.colorSurface,
                border = BorderStroke(1.dp, UiComponents.colorMid),
            ) {
                OptionsMenuContent(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
                    icon = Icons.Default.Add,
                    title = "Manage Multiple Playlists",
                    subtitle = "Add, reorder, enable or remove playlists",
                    tint = UiComponents.colorAccent,
                )
            }
            // fillMaxSize makes this Surface take all the space the host Box allows, in both
            // directions, unlike the width-only variants.
            11 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(8.dp),
                color = if (booleanValue) Color(0xFF991B1B) else Color(0xFF450A0A),
                border = BorderStroke(1.dp, Color(0x55EF4444)),
            ) {
                Text(
                    text = "\u200B",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                    style = TextStyle(fontSize = 13.sp),
                )
            }
            // The fills come from colorLight and colorOutline, while the text colour stays
            // colorHighlight whether or not the chip is focused.
            12 -> Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (booleanValue) UiComponents.colorLight else UiComponents.colorOutline,
                border = BorderStroke(1.dp, Color(0x33D4AF37)),
            ) {
                Text(
                    text = "\u200B",
                    color = UiComponents.colorHighlight,
                    style = TextStyle(fontSize = 12.sp),
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                )
            }
            // Compact add row with 10 dp by 6 dp padding and no subtitle.
            13 -> Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (booleanValue) UiComponents.colorAccent else UiComponents.colorSurface,
                border = BorderStroke(1.dp, Color(0x33D4AF37)),
            ) {
                OptionsMenuContent(
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                    icon = Icons.Default.Add,
                    title = "Add new playlist",
                    subtitle = null,
                    tint = UiComponents.colorAccent,
                )
            }
            else -> Surface(
                shape = RoundedCornerShape(6.dp),
                color = if (booleanValue) UiComponents.colorAccent else Color.Transparent,
            ) {
                // Text-only fallback with the same title as kind 13. It stays transparent until
                // focused and uses the smallest 6 dp corners and 8 dp by 4 dp padding.
                Text(
                    text = "Add new playlist",
                    color = UiComponents.colorHighlight,
                    style = TextStyle(fontSize = 12.sp),
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                )
            }
        }
    }

    /**
     * One instance per kind from 0 to 14, created when the companion is first accessed.
     * dPadCardVariant14 renders the else branch. The instances hold no state beyond kind, so
     * callers can share them instead of constructing new objects.
     */
    companion object {
        val dPadCardVariant0 = DPadFocusableCardContent(0)
        val dPadCardVariant1 = DPadFocusableCardContent(1)
        val dPadCardVariant2 = DPadFocusableCardContent(2)
        val dPadCardVariant3 = DPadFocusableCardContent(3)
        val dPadCardVariant4 = DPadFocusableCardContent(4)
        val dPadCardVariant5 = DPadFocusableCardContent(5)
        val dPadCardVariant6 = DPadFocusableCardContent(6)
        val dPadCardVariant7 = DPadFocusableCardContent(7)
        val dPadCardVariant8 = DPadFocusableCardContent(8)
        val dPadCardVariant9 = DPadFocusableCardContent(9)
        val dPadCardVariant10 = DPadFocusableCardContent(10)
        val dPadCardVariant11 = DPadFocusableCardContent(11)
        val dPadCardVariant12 = DPadFocusableCardContent(12)
        val dPadCardVariant13 = DPadFocusableCardContent(13)
        val dPadCardVariant14 = DPadFocusableCardContent(14)
    }
}

/**
 * DPadFocusableCard content for the parental-control rows; the card colours follow both
 * the focus flag and [itemState].
 */
class DPadFocusableStateContent(
    private val itemState: ParentalControlState,
    private val kind: Int,
) : FocusableContent {
    /**
     * Reads itemState's flags every time it draws, so each branch shows the values the state
     * object holds at that moment.
     */
    @Composable
    override fun invoke(scope: BoxScope, booleanValue: Boolean) {
        // Kinds 0 to 2 are explicit. Any other value draws the Adult chip in the else branch.
        when (kind) {
            // The border is colorMid only when the card is unfocused and adultLockedByDefault is
            // false. Focus or a default lock makes it colorPrimary. For example, unfocused with
            // the lock off gives colorMid, and unfocused with the lock on gives colorPrimary.
            0 -> Surface(
                modifier = Modifier.fillMaxWidth(1f),
                shape = RoundedCornerShape(10.dp),
                color = if (booleanValue) UiComponents.colorSurface else UiComponents.colorOutline,
                border = BorderStroke(
                    1.dp,
                    if (!booleanValue && !itemState.adultLockedByDefault) UiComponents.colorMid else UiComponents.colorPrimary,
                ),
            ) {
                PinSectionContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    icon = Icons.Default.Add,
                    title = "Add new playlist",
                    subtitle = null,
                )
            }
            // hideAdultCompletely switches the icon and the title together. True shows Visibility
            // with Show Adult Category, and false shows VisibilityOff with Hide Adult Category.
            // The border does not change with focus.
            1 -> Surface(
                modifier = Modifier.fillMaxWidth(1f),
                shape = RoundedCornerShape(10.dp),
                color = if (booleanValue) UiComponents.colorSurface else UiComponents.colorOutline,
                border = BorderStroke(1.dp, UiComponents.colorMid),
            ) {
                PinSectionContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    icon = if (itemState.hideAdultCompletely) Icons.Default.Visibility else Icons.Default.VisibilityOff,
                    title = if (itemState.hideAdultCompletely) "Show Adult Category" else "Hide Adult Category",
                    subtitle = "Remove +18 completely from Home, parental controls and All Content",
                )
            }
            // hideAdultCompletely is checked before focus. When it is true, the fill is the fixed
            // 0xFF450A0A, so focus causes no colour change. When it is false, focus picks
            // colorPrimary over colorAccent.
            2 -> Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = if (itemState.hideAdultCompletely) Color(0xFF450A0A)
                else if (booleanValue) UiComponents.colorPrimary else UiComponents.colorAccent,
            ) {
                // The title follows the same flag as the fill, so a true flag pairs Go to Home
                // with the fixed fill.
                PinSectionContent(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    icon = Icons.Default.Add,
                    title = if (itemState.hideAdultCompletely) "Go to Home" else "Open Adult Category",
                    subtitle = null,
                )
            }
            else -> Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = if (booleanValue) UiComponents.colorLight
                else if (itemState.isSessionUnlocked) Color(0xFF065F46) else UiComponents.colorSurface,
                border = BorderStroke(1.dp, UiComponents.colorPrimary.copy(alpha = 0.6f)),
            ) {
                // Focus wins over session state. The fill is colorLight when focused, otherwise
                // 0xFF065F46 if isSessionUnlocked, else colorSurface. Width comes after padding, so
                // the text gets 54 dp and the chip is 78 dp wide.
                Text(
                    text = "Adult",
                    style = TextStyle(
                        color = UiComponents.colorHighlight,
                        fontSize = 13.sp,
                    ),
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                        .width(54.dp),
                )
            }
        }
    }
}
