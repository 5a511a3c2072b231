/*
 * Draws the VIP sign-in screen: a brand header and badges, a key field, a masked passcode field, a
 * remember toggle, an optional error banner and the action buttons, ending in a static footer
 * label. All input lives in MutableState objects passed in, so the screen only reads and writes
 * them and reports user actions through the callbacks. isLoading swaps the whole button group for
 * a spinner. The adult-content buttons appear only when canDisableAdult or canUnhideAdult is true.
 */
package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.iptv.theme.SettingsColors

/**
 * Stateless screen: the text fields, the remember toggle and the adult lock flag all live in state
 * objects the caller owns, so the caller can read or reset them. onAuthenticate gets username, passcode and
 * rememberState's value, in that order.
 */
@Composable
fun VipAccessScreen(
    subtitle: String?,
    isLoading: Boolean,
    // Receives the entered key, the passcode and the toggle state
    onAuthenticate: (String, String, Boolean) -> Unit,
    onWatchFree: () -> Unit,
    canDisableAdult: Boolean,
    canUnhideAdult: Boolean,
    usernameState: MutableState<String>,
    passcodeState: MutableState<String>,
    rememberState: MutableState<Boolean>,
    onManage: () -> Unit,
    adultLockState: MutableState<Boolean>
) {
    // Delegated locals read and write straight through to the caller's state, so each keystroke
    // updates usernameState or passcodeState and recomposes here.
    var username by usernameState
    var passcode by passcodeState
    // Colours are read from SettingsColors on each composition, so changing the palette there
    // restyles this screen. colorDeep is used only for the footer dot and text.
    val colorHighlight = SettingsColors.colorHighlight
    val colorLight = SettingsColors.colorLight
    val colorMid = SettingsColors.colorMid
    val colorText = SettingsColors.colorText
    val colorDeep = SettingsColors.colorDeep
    val colorBackground = SettingsColors.colorBackground
    val colorCard = SettingsColors.colorCard
    val colorBorder = SettingsColors.colorBorder
    // Content stacks from the top. With verticalScroll on the column, tall content scrolls instead
    // of pushing the lower buttons off screen.
    val verticalArrangement = Arrangement.Top

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 28.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clip comes before background, so the gradient is cut to the circle. The border is
            // drawn afterwards on the same CircleShape, so it sits on top of the gradient.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(Brush.linearGradient(listOf(colorMid, Color(0xFF8B6F1E))))
                    .border(1.5.dp, colorHighlight, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The monogram is drawn in colorBackground so it contrasts with the gradient
                // behind it.
                Text(
                    text = "EVA",
                    color = colorBackground,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Black
                )
            }

            Column {
                Text(
                    text = "EvA IPTV",
                    color = colorHighlight,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 2.sp
                )
                Text(
                    text = "THE PRIVATE STREAMING SANCTUARY",
                    color = colorLight,
                    fontSize = 9.sp,
                    letterSpacing = 1.sp
                )
            }
        }

        Spacer(modifier = Modifier.height(14.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both badges are only decorative, and only the second passes highlighted = true.
            SettingsColors.FeatureBadge(text = "DOLBY VISION • ATMOS")
            SettingsColors.FeatureBadge(text = "MASTER FIDELITY", highlighted = true)
        }

        Spacer(modifier = Modifier.height(18.dp))

        Text(
            text = "Private Screening Access",
            color = colorText,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = "Authenticate your VIP hardware credentials or watch free.",
            color = colorLight,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The label and its field share a full-width column, so the field spans the whole screen
        // width minus the outer 24 dp padding.
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = "VIP KEY / USERNAME",
                color = colorLight,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 1.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            // No length or character filtering, so an empty or whitespace key reaches onAuthenticate
            // unchanged.
            OutlinedTextField(
                value = username,
                onValueChange = { username = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = "Enter VIP key") },
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = colorText,
                    unfocusedTextColor = colorText,
                    focusedContainerColor = colorCard,
                    unfocusedContainerColor = colorCard,
                    focusedBorderColor = colorHighlight,
                    unfocusedBorderColor = colorBorder
                )
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // This is the same label style as the key field, so the two inputs line up.
            Text(
                text = "SECURITY PASSCODE",
                color = colorLight,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 1.sp
            )
            Spacer(modifier = Modifier.height(4.dp))
            // PasswordVisualTransformation only masks the display. passcode still holds the
            // plain text that is passed to onAuthenticate.
            OutlinedTextField(
                value = passcode,
                onValueChange = { passcode = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = "Enter passcode") },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
                shape = RoundedCornerShape(10.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = colorText,
                    unfocusedTextColor = colorText,
                    focusedContainerColor = colorCard,
                    unfocusedContainerColor = colorCard,
                    focusedBorderColor = colorHighlight,
                    unfocusedBorderColor = colorBorder
                )
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // This button flips rememberState and never submits anything. Its current value is read only
        // when AUTHENTICATE is pressed.
        SettingsColors.AccentButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { rememberState.value = !rememberState.value },
            accent = colorHighlight,
            cornerRadius = 10.dp
        ) {
            // The label recomposes on each toggle because rememberState.value is read here. The
            // check mark prefix is the only visible sign of the current value.
            Text(text = if (rememberState.value) "✓ Remember credentials" else "Remember credentials")
        }

        // The banner is shown only when subtitle is non-null. An empty string still shows an empty
        // red box.
        if (subtitle != null) {
            Spacer(modifier = Modifier.height(8.dp))
            // The fill, border and text use fixed literal colours rather than SettingsColors, so
            // the error banner does not follow palette changes.
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = Color(0x33EF4444),
                border = BorderStroke(1.dp, Color(0xFFEF4444))
            ) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(10.dp),
                    color = Color(0xFFEF4444),
                    fontSize = 12.sp
                )
            }
        }

        Spacer(modifier = Modifier.height(18.dp))

        // While loading, the spinner replaces every button in this branch. A second tap on
        // AUTHENTICATE cannot fire until the caller sets isLoading back to false.
        if (isLoading) {
            CircularProgressIndicator(color = colorHighlight)
        } else {
            // The click lambda reads username, passcode and rememberState when it is tapped, so it
            // always sends the latest typed values rather than those from the last composition.
            SettingsColors.AccentButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                onClick = { onAuthenticate(username, passcode, rememberState.value) },
                accent = colorHighlight
            ) {
                Text(text = "AUTHENTICATE")
            }

            Spacer(modifier = Modifier.height(10.dp))
            // onWatchFree is passed on unchanged. Its accent is a fixed literal colour, not one
            // taken from SettingsColors.
            SettingsColors.AccentButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                onClick = onWatchFree,
                accent = Color(0xFFF59E0B)
            ) {
                Text(text = "WATCH FREE")
            }

            // The row is composed only when at least one flag is true, so no gap is left when both
            // are false.
            if (canDisableAdult || canUnhideAdult) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    if (canDisableAdult) {
                        // weight(1f) lets a lone button fill the row, and two buttons split the
                        // row evenly. No PIN is asked for here; onManage alone decides what
                        // follows.
                        SettingsColors.AccentButton(
                            modifier = Modifier
                                .weight(1f)
                                .height(40.dp),
                            onClick = onManage,
                            cornerRadius = 8.dp
                        ) {
                            Text(text = "MANAGE")
                        }
                    }
                    if (canUnhideAdult) {
                        // This button only sets the caller's adultLockState to true and calls
                        // nothing else. What it does depends entirely on how the caller observes
                        // that state.
                        SettingsColors.AccentButton(
                            modifier = Modifier
                                .weight(1f)
                                .height(40.dp),
                            onClick = { adultLockState.value = true },
                            cornerRadius = 8.dp
                        ) {
                            Text(text = "ADULT LOCK")
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The footer is a fixed coloured dot and label. Nothing on this screen changes it.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(6.dp)
                    .background(colorDeep, CircleShape)
            )
            Spacer(modifier = Modifier.width(6.dp))
            Text(
                text = "Cloudflare DoH 1.1.1.1 Encrypted Stream",
                color = colorDeep,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
