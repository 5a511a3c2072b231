/*
 * Draws the content of one option in a settings list, chosen by index. Index 0 is a compact
 * one-line lock label. Indexes 1 and 2 are titled resolver entries with a switch, and any other
 * index is the system-default entry with a radio button. selected sets the label text, the title
 * colour and whether the switch or radio is on, while focused only changes colours. The switch and
 * radio get a null callback, so they do not react to taps themselves and show only what selected
 * says.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The three values are fixed at construction, so a change of selection or focus shows only through
 * a new instance.
 */
class DnsOptionContent(private val selected: Boolean, private val index: Int, private val focused: Boolean) {
    @Composable
    operator fun invoke() {
        // Any index other than 0, 1 or 2, negative ones included, falls to the system-default
        // entry.
        when (index) {
            0 -> {
                // The label text depends only on selected, not on focused.
                val label = if (selected) "\ud83d\udd13 Locked" else "\ud83d\udd12 PIN Lock"
                // Focus takes precedence: a focused label uses HighlightColor whether selected or
                // not. Otherwise a selected label gets the fixed colour and an unselected one gets
                // TextMuted; for example focused=false, selected=true gives the fixed colour.
                val color = if (focused) HighlightColor else if (selected) Color(0xFFFBBF24) else TextMuted
                // maxLines = 1 keeps the label on a single line, and its padding is tighter than
                // the 12 dp used by the other options.
                Text(
                    text = label,
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 7.dp),
                    color = color,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
            }
            1 -> {
                // The text column sits at the start and the control at the end, with 12 dp padding
                // on every side.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text the width left after the switch, and the end
                    // padding keeps it off the switch, so long descriptions wrap instead of
                    // pushing the switch out of the row.
                    Column(
                        modifier = Modifier.weight(1f).padding(end = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The title turns AccentColor when the option is selected or focused, and
                        // stays TextPrimary only when neither is true.
                        Text(
                            text = "Cloudflare 1.1.1.1 (Encrypted DoH)",
                            color = if (!selected && !focused) TextPrimary else AccentColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = "High-security privacy resolver with DoH encryption. Fastest response for international IPTV feeds.",
                            color = TextSecondary,
                            fontSize = 10.sp,
                        )
                    }
                    // With onCheckedChange = null the switch is display-only: checked follows
                    // selected, and tapping it changes nothing here.
                    Switch(
                        checked = selected,
                        onCheckedChange = null,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = HighlightColor,
                            checkedTrackColor = AccentColor,
                            uncheckedThumbColor = Color(0xFF94A3B8),
                            uncheckedTrackColor = Color(0xFF1E293B),
                        ),
                    )
                }
            }
            2 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f).padding(end = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The same title colour rule as option 1 applies: AccentColor when
                        // selected or focused.
                        Text(
                            text = "Google Public DNS 8.8.8.8 (Secure DoH)",
                            color = if (!selected && !focused) TextPrimary else AccentColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = "Google Anycast infrastructure for ultra-low latency routing and geo-distributed channel CDN resolution.",
                            color = TextSecondary,
                            fontSize = 10.sp,
                        )
                    }
                    // This uses the same display-only switch and colours as option 1.
                    Switch(
                        checked = selected,
                        onCheckedChange = null,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = HighlightColor,
                            checkedTrackColor = AccentColor,
                            uncheckedThumbColor = Color(0xFF94A3B8),
                            uncheckedTrackColor = Color(0xFF1E293B),
                        ),
                    )
                }
            }
            else -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f).padding(end = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = "System Default DNS (ISP Direct)",
                            color = if (!selected && !focused) TextPrimary else AccentColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(
                            text = "Disables DoH and uses your local router / ISP native DNS settings directly.",
                            color = TextSecondary,
                            fontSize = 10.sp,
                        )
                    }
                    // Unlike options 1 and 2, this entry shows a radio button; onClick = null
                    // again leaves it display-only, with its state taken from selected.
                    RadioButton(
                        selected = selected,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = AccentColor,
                            unselectedColor = Color(0xFF64748B),
                        ),
                    )
                }
            }
        }
    }
}
