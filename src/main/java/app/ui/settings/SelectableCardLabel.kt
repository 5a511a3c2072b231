/*
 * Renders the text labels of selectable settings cards in one of five layouts. Each constructor
 * fixes the layout number in index and stores the label: the string-only form gives layout 0, the
 * preset form gives layout 4, and the indexed form uses whatever layout the caller names. invoke
 * then switches on that number and colours each label from the playing and active flags.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import com.selsatec.iptv.core.domain.model.BufferPreset

/** Composable content for buffer preset entries; [index] picks the layout, [content] is a String or a BufferPreset. */
class SelectableCardLabel {
    /**
     * Layout number read by invoke; 0 to 3 draw a String label, and every other value falls to the
     * preset layout.
     */
    val index: Int
    /**
     * Holds either a String or a BufferPreset, and invoke casts it according to index, so the two
     * must agree.
     */
    val content: Any
    val playing: Boolean
    val active: Boolean

    /**
     * Preset entries always use layout 4, the else branch that reads displayName.
     */
    constructor(content: BufferPreset, playing: Boolean, active: Boolean) {
        index = 4
        this.content = content
        this.playing = playing
        this.active = active
    }

    /**
     * The caller picks the layout here, and index should stay within 0 to 3, since any other value
     * reaches the branch that reads content as a BufferPreset.
     */
    constructor(content: String, index: Int, playing: Boolean, active: Boolean) {
        this.index = index
        this.playing = playing
        this.active = active
        this.content = content
    }

    /**
     * Short form that always gives the compact tag layout 0.
     */
    constructor(content: String, playing: Boolean, active: Boolean) {
        index = 0
        this.playing = playing
        this.content = content
        this.active = active
    }

    /**
     * Emits the chosen layout into the caller's composition and keeps no state, so the same fields
     * always give the same output.
     */
    @Composable operator fun invoke() {
        when (index) {
            // 0: Uppercase label, preceded by a dot while playing
            0 -> {
                Row(
                    modifier = Modifier.padding(8.dp, 3.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    if (playing) {
                        Box(modifier = Modifier.size(6.dp).background(UiComponents.colorPrimary, CircleShape))
                        Spacer(modifier = Modifier.width(5.dp))
                    }
                    // Playing outranks active: playing=false with active=true gives
                    // colorHighlight, while playing=true gives colorPrimary whatever active is.
                    Text(
                        text = (content as String).uppercase(), color = if (playing) UiComponents.colorPrimary else if (active) UiComponents.colorHighlight else UiComponents.colorMuted,
                        fontSize = 10.sp, fontWeight = FontWeight.Medium,
                        letterSpacing = 0.6.sp, softWrap = false, maxLines = 1
                    )
                }
            }

            // 1: Single-line label aligned to the start
            1 -> {
                Box(modifier = Modifier.padding(horizontal = 14.dp), contentAlignment = Alignment.CenterStart) {
                    // The text takes colorBackground when either flag is set, and colorMuted only
                    // when both are false.
                    Text(
                        text = content as String,
                        color = if (!playing && !active) UiComponents.colorMuted else UiComponents.colorBackground,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }

            // 2: Padded single-line label
            2 -> {
                // Uses the same flag rule as layout 1, but the idle colour is plain white and the
                // text never wraps.
                Text(
                    text = content as String, modifier = Modifier.padding(8.dp, 5.dp), color = if (playing || active) UiComponents.colorBackground else Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold, softWrap = false, maxLines = 1
                )
            }

            // 3: Bullet row with label
            3 -> {
                Row(
                    modifier = Modifier.padding(12.dp, 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically
                ) {
                    // The marker shape shows whether the row is playing, while its colour follows
                    // active alone.
                    Text(
                        text = if (playing) "▶" else "•",
                        color = if (active) UiComponents.colorBackground else UiComponents.colorHighlight,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // weight(1f) lets the label take the space left after the marker, so long text
                    // is cut with an ellipsis; bold marks the playing row.
                    Text(
                        text = content as String, modifier = Modifier.weight(1f), color = if (active) UiComponents.colorBackground else UiComponents.colorMuted, fontSize = 12.sp, fontWeight = if (!playing) FontWeight.Normal else FontWeight.Bold, overflow = TextOverflow.Ellipsis, maxLines = 1
                    )
                }
            }

            // 4: Preset name row with an "ACTIVE" marker
            else -> {
                // Spans the full width and spreads the preset name and the marker evenly across
                // it.
                Row(
                    modifier = Modifier.fillMaxWidth(1f).padding(12.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = (content as BufferPreset).displayName, color = if (playing) UiComponents.colorBackground else Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold
                    )
                    // The marker appears only for the active preset, so an inactive preset shows
                    // its name alone.
                    if (active) {
                        Text(
                            text = "✓ ACTIVE", color = UiComponents.colorHighlight, fontSize = 11.sp, fontWeight = FontWeight.Black
                        )
                    }
                }
            }
        }
    }
}
