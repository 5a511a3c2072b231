/*
 * Renders one of several D-pad card bodies, chosen by a fixed index, inside a box supplied by the
 * host through the FocusableContent contract. On each call to invoke, the host passes its current
 * focus flag, and every branch derives its colours from that flag and sometimes from the shared
 * state. Most branches hand their inner content to ShortcutHints along with a variant number. The
 * two checkbox rows are the only branches that write the state; the others only read it. Because
 * of this, the state's runtime type must match what the chosen branch casts to, or the cast throws
 * during composition.
 */
package app.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.render.FocusableContent
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.PlaybackState

// Card bodies for DPadFocusableCard; index picks the variant, the state holds a Boolean or a PlaybackState depending on it.
class DPadFocusableCardContent(
    private val playbackState: MutableState<*>,
    private val index: Int
) : FocusableContent {
    /**
     * Only the checkbox writes need the unchecked cast to MutableState<Boolean>. Erasure means the
     * cast itself is not checked, and a wrong type surfaces only where the value is used as a
     * Boolean.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: BoxScope, isFocused: Boolean) {
        // The index and the ShortcutHints number match only for 0 and 1. After that, 4 passes 2, 5
        // passes 3, and so on up to 8, which passes 6. Any other index, including a negative one,
        // falls to else and passes 7.
        when (index) {
            0 -> Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorWarm else UiComponents.colorSurfaceVariant,
                modifier = Modifier.fillMaxSize()
            ) { ShortcutHints(isFocused, playbackState, 0) }
            // The circle stays warm while the Boolean state is true, even without focus. Reading
            // value here makes the card recompose whenever the state flips.
            1 -> Surface(
                shape = CircleShape,
                color = if (isFocused || playbackState.value as Boolean) UiComponents.colorWarm else UiComponents.colorSurfaceVariant,
                modifier = Modifier.fillMaxSize()
            ) { ShortcutHints(isFocused, playbackState, 1) }
            // The background is applied before the padding, so the focus colour also covers the
            // padded margin around the checkbox and label.
            2 -> Row(modifier = Modifier.fillMaxWidth().background(if (isFocused) UiComponents.colorFocusBackground else Color.Transparent).padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                // The value is read once so that the checkbox and label colour reflect the same
                // value within one composition.
                val isChecked = playbackState.value as Boolean
                // Toggling writes straight into the shared state. The recomposition that follows
                // redraws the checkbox from that state, so the host sees the change too.
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = { (playbackState as MutableState<Boolean>).value = it },
                    colors = CheckboxDefaults.colors(checkedColor = UiComponents.colorWarm, uncheckedColor = UiComponents.colorCheckboxBorder, checkmarkColor = UiComponents.colorCheckmark)
                )
                Spacer(Modifier.width(6.dp))
                // The label is muted only when the box is both unchecked and unfocused. For
                // example, checked but unfocused gives the highlight colour.
                Text(
                    "Remember Credentials (Auto-Login)",
                    color = if (!isChecked && !isFocused) UiComponents.colorTextMuted else UiComponents.colorHighlight,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // This row has the same layout and state handling as index 2 and differs only in its
            // label text.
            3 -> Row(modifier = Modifier.fillMaxWidth().background(if (isFocused) UiComponents.colorFocusBackground else Color.Transparent).padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                val isChecked = playbackState.value as Boolean
                Checkbox(
                    checked = isChecked,
                    onCheckedChange = { (playbackState as MutableState<Boolean>).value = it },
                    colors = CheckboxDefaults.colors(checkedColor = UiComponents.colorWarm, uncheckedColor = UiComponents.colorCheckboxBorder, checkmarkColor = UiComponents.colorCheckmark)
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    "Remember Credentials (Auto-login on TV)",
                    color = if (!isChecked && !isFocused) UiComponents.colorTextMuted else UiComponents.colorHighlight,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // Index 4 needs a PlaybackState and highlights its border when isStereoPcmForced is
            // set. It fills the width, while indices 5 to 8 take no size modifier and wrap their
            // content. Index 7 instead reads a Boolean state.
            4 -> Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorWarm else Color(0xFF1E293B),
                border = BorderStroke(1.dp, if ((playbackState.value as PlaybackState).isStereoPcmForced) UiComponents.colorHighlight else Color(0x33FFFFFF)),
                modifier = Modifier.fillMaxWidth()
            ) { ShortcutHints(isFocused, playbackState, 2) }; 5 -> Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorWarm else Color(0xCC1E293B),
                border = BorderStroke(1.dp, Color(0x55D4AF37)),
                modifier = Modifier
            ) { ShortcutHints(isFocused, playbackState, 3) }; 6 -> Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorWarm else Color(0xCC1E293B),
                border = BorderStroke(1.dp, Color(0x33FFFFFF)),
                modifier = Modifier
            ) { ShortcutHints(isFocused, playbackState, 4) }; 7 -> Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused || playbackState.value as Boolean) UiComponents.colorWarm else Color(0xCC1E293B),
                border = BorderStroke(1.dp, Color(0x55D4AF37)),
                modifier = Modifier
            ) { ShortcutHints(isFocused, playbackState, 5) }; 8 -> Surface(
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorWarm else Color(0xCC1E293B),
                border = BorderStroke(1.dp, Color(0x55D4AF37)),
                modifier = Modifier
            ) { ShortcutHints(isFocused, playbackState, 6) }; else -> Surface(
                color = if (isFocused) UiComponents.colorHighlight else Color(0x99000000),
                shape = CircleShape,
                border = BorderStroke(2.dp, UiComponents.colorHighlight),
                modifier = Modifier.fillMaxSize()
            ) { ShortcutHints(isFocused, playbackState, 7) }
        }
    }
}
