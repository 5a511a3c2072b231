/*
 * Renders read-only parts of the parental controls section from a ParentalControlState snapshot:
 * two toggle rows that mirror the adult lock and hide flags, and two labels for the PIN and
 * session buttons. None of these composables changes state or handles a click. They only read the
 * flags, so they show a change only when recomposed with updated state. In each toggle row the
 * text column takes weight 1, so long descriptions wrap while the switch keeps its width at the
 * right end.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.parental.ParentalControlState
import app.ui.settings.UiComponents

/**
 * Row with the "Lock Adult" toggle of the parental controls.
 */
@Composable
fun AdultLockToggleRow(pinState: ParentalControlState) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f).padding(end = 8.dp)) {
            // The title switches to the highlight color while the lock is on, matching the
            // switch's checked track. The hide row's title stays muted whatever its flag.
            Text(
                text = "🔞 Lock Adult (18+) Content with PIN",
                color = if (pinState.adultLockedByDefault) UiComponents.colorHighlight else UiComponents.colorMuted,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "When ON, Adult category & channels are excluded from All Streams and require 4-digit PIN.",
                color = UiComponents.colorLight,
                fontSize = 10.sp
            )
        }
        // Display only; the switch itself takes no input
        Switch(
            checked = pinState.adultLockedByDefault,
            onCheckedChange = null,
            enabled = false,
            colors = SwitchDefaults.colors(
                checkedThumbColor = UiComponents.colorBackground,
                checkedTrackColor = UiComponents.colorHighlight
            )
        )
    }
}

/**
 * Row with the "Hide Adult" toggle of the parental controls.
 */
@Composable
fun HideAdultToggleRow(pinState: ParentalControlState) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f).padding(end = 8.dp)) {
            Text(
                text = "🙈 Hide Adult (18+) Category Completely",
                color = UiComponents.colorMuted,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "Hides Adult (18+) folder from the list unless session is unlocked via PIN below.",
                color = UiComponents.colorLight,
                fontSize = 10.sp
            )
        }
        // As in the lock row, onCheckedChange is null and enabled is false, so this switch only
        // reflects hideAdultCompletely.
        Switch(
            checked = pinState.hideAdultCompletely,
            onCheckedChange = null,
            enabled = false,
            colors = SwitchDefaults.colors(
                checkedThumbColor = UiComponents.colorBackground,
                checkedTrackColor = UiComponents.colorHighlight
            )
        )
    }
}

/**
 * Label of the PIN button: blocked, set or change.
 */
@Composable
fun PinActionLabel(pinState: ParentalControlState) {
    Box(
        modifier = Modifier.padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // A blocked PIN takes precedence over every other case. Otherwise "Set Custom PIN" shows
        // only when no custom PIN is set and pinSource is not "admin". For example, isCustomPinSet
        // false with pinSource "admin" still reads "Change PIN". The blocked case also swaps the
        // background color for a fixed literal color.
        Text(
            text = if (pinState.isPinBlockedByAdmin) "🔒 PIN Blocked"
            else if (!pinState.isCustomPinSet && pinState.pinSource != "admin") "🔑 Set Custom PIN"
            else "🔑 Change PIN",
            color = if (pinState.isPinBlockedByAdmin) Color(0xFFFCA5A5) else UiComponents.colorBackground,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Label of the session lock button.
 */
@Composable
fun SessionLockLabel(pinState: ParentalControlState) {
    Box(
        modifier = Modifier.padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The label names the action that flips the current state: an unlocked session shows "Lock
        // Now" and a locked one shows "Unlock Session". White text is used whatever the state.
        Text(
            text = if (pinState.isSessionUnlocked) "🔒 Lock Now" else "🔓 Unlock Session",
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
