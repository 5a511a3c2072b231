/*
 * Draws one of six small text styles for status and label text, chosen by a case number fixed at
 * construction. Calling the object runs a single when on caseIndex, so an instance always renders
 * the same layout and only its text varies. Index 0 draws the dark bold key label that
 * HintListContent places inside a warm badge. Indices 1 to 4 give a centred caption, a spinner
 * with a loading message, and two warning lines. Any other value, negative included, shows a
 * spaced-out pair code.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

    /** Renders [text] as a key badge, caption, loading status, warning or pair code, picked by [caseIndex]. */
    class StatusLabelContent(
    private val text: String,
    private val caseIndex: Int
) {
    /**
     * As an operator invoke, an instance is drawn by calling it from composable code, as in
     * StatusLabelContent(btn, 0).invoke().
     */
    @Composable
    operator fun invoke() {
        // Any caseIndex outside 0 to 4 reaches the else branch, so 7 and -1 both show "Pair Code:
        // " followed by the text, with 2sp letter spacing.
        when (caseIndex) {
            // The text colour is the page background colour, so this label is only readable on a
            // lighter container, such as the colorWarm surface that HintListContent wraps around
            // it.
            0 -> Text(
                text = text,
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                color = colorBackground,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold
            )
            // The Box centres the caption inside whatever size the caller's layout gives it, and
            // with no size it just wraps the text.
            1 -> Box(contentAlignment = Alignment.Center) {
                    Text(
                        text = text,
                        color = colorOnBackground,
                        fontSize = 16.sp
                    )
                }
            // Fills the width with 24dp padding and stacks the spinner above the message with 12dp
            // between them, both centred.
            2 -> Column(
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The indicator is given no progress value, so it spins until the caller stops
                    // showing this case.
                    CircularProgressIndicator(
                        color = colorHighlight,
                        strokeWidth = 3.dp
                    )
                    // Blank text, whether empty or whitespace only, falls back to a fixed sync
                    // message, so callers may pass "" to get the default.
                    Text(
                        text = if (text.isBlank()) "Synchronizing Live TV & Categories..." else text,
                        color = colorHighlight,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            // Cases 3 and 4 share colour, size and padding. Case 3 centres its lines, which only
            // makes a difference when the text wraps or has spare width.
            3 -> Text(
                text = text,
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                color = Color(0xFFFCA5A5),
                fontSize = 11.sp,
                textAlign = TextAlign.Center
            )
            // Same as case 3, but with the default start alignment.
            4 -> Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = Color(0xFFFCA5A5),
                    fontSize = 11.sp
                )
            else -> Text(
                    text = "Pair Code: $text",
                    modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                    color = colorHighlight,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 2.sp
                )
        }
    }
}
