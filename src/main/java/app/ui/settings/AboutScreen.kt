/*
 * Renders the About settings panel as three label and value rows, and defines a bordered button
 * wrapper. The first two rows are plain text pairs. The third pairs its label with a card whose
 * click goes straight to the caller's onOpenPortal. Every color comes from UiComponents.
 */
package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.common.portalLinkContent

/**
 * Developer and product details with a focusable card that opens the official portal.
 */
@Composable
fun AboutScreen(onOpenPortal: () -> Unit) {
    // Only padding is set here. The rows fill the available width, so the column spans that width
    // too.
    Column(
        modifier = Modifier
            .padding(14.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // SpaceBetween keeps each label at the left edge and its value at the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = "Developer Organization:", fontSize = 12.sp, color = UiComponents.colorMid)
            Text(text = "Sample Software Co.", fontSize = 12.sp, color = UiComponents.colorHighlight, fontWeight = FontWeight.Bold)
        }
        // A fixed 4dp gap separates each pair of rows.
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = "Product Suite:", fontSize = 12.sp, color = UiComponents.colorMid)
            Text(text = "Sample Media Player", fontSize = 12.sp, color = UiComponents.colorPrimary)
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Vertical centering lines the label up with the middle of the card, which need not be as
        // tall as the 12sp text.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "Official Portal:", fontSize = 12.sp, color = UiComponents.colorMid)
            // Selecting the card only invokes onOpenPortal. What the link shows comes from
            // portalLinkContent.
            UiComponents.DPadFocusableCard(
                onClick = onOpenPortal,
                cornerRadius = 6.dp,
                content = portalLinkContent
            )
        }
    }
}

/**
 * Outlined button with a thin border in the theme's border color.
 */
@Composable
fun OutlinedActionButton(onClick: () -> Unit) {
    // Callers pass only the click handler, because the 1dp border and the content are fixed here.
    OutlinedButton(
        onClick = onClick,
        border = BorderStroke(1.dp, UiComponents.colorBorder),
        content = outlinedActionButtonContent
    )
}
