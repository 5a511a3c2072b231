/*
 * Renders the settings screen as one Compose column of stacked sections: ad-free status, the
 * encrypted DNS provider choice, parental PIN controls, a toggle, a log view, build info, a
 * developer link and an exit button. SettingsContent gets current values and callbacks through its
 * constructor. invoke reads the plain values to pick labels and chip states. Its click handlers
 * either call the callbacks or write the caller-owned MutableState holders (pinInput,
 * pinDialogState, unlockState, telemetryLog), so those writes reach every other reader of the same
 * holders and trigger their recomposition. Plain values are fixed per instance, so new data shows
 * only when the caller passes a fresh instance.
 */
package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.parental.ParentalControlState
import com.selsatec.iptv.core.ads.DeviceSyncState
import components.AccentColor
import components.BorderColor
import components.CardColor
import components.LogTextColor
import components.MutedTextColor
import components.SettingsButton
import components.StatusChip

/**
 * Holds one snapshot of settings data plus the callbacks and shared state holders that the screen
 * acts on. Plain vals such as dnsProvider, telemetryEnabled and parentalControl never change
 * inside an instance. The MutableState parameters are the only things this class writes to.
 */
class SettingsContent(
    private val dnsProvider: String,
    private val onDnsProviderSelected: (String) -> Unit,
    private val parentalControl: ParentalControlState,
    private val onPinSetClick: (String) -> Unit,
    private val onPinClearClick: (String) -> Unit,
    private val onTelemetryToggled: (Boolean) -> Unit,
    private val telemetryEnabled: Boolean,
    private val onClearLogs: () -> Unit,
    private val onExit: () -> Unit,
    private val adFree: Boolean,
    private val deviceState: DeviceSyncState,
    private val accountId: String,
    private val onVipClick: () -> Unit,
    private val isSubscribed: Boolean,
    private val isParentalLocked: Boolean,
    private val subscriptionState: MutableState<Boolean>,
    private val pinSetupState: MutableState<Boolean>,
    private val adFreeState: MutableState<Boolean>,
    private val onAdFreeToggle: () -> Unit,
    private val dnsState: MutableState<String>,
    private val parentalState: MutableState<Boolean>,
    private val pinInput: MutableState<String>,
    private val pinDialogState: MutableState<Boolean>,
    private val onPinChange: () -> Unit,
    private val unlockState: MutableState<Boolean>,
    private val telemetryLog: MutableState<String>,
    private val onDeveloperInfoClick: () -> Unit,
    private val onDeveloperClick: () -> Unit
) {
    /**
     * Must run inside a composition, because it calls remember for each click handler. Sections
     * are emitted in a fixed top-to-bottom order, each separated by a spacer, divider and spacer.
     */
    @Composable
    operator fun invoke() {
        // Settings tab
        Column(Modifier.padding(20.dp)) {
            // VIP ACCOUNT
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "VIP ACCOUNT & SUBSCRIPTION",
                    Modifier.weight(1f),
                    color = AccentColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.8.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The chip label is picked in priority order. With adFree=false and
                // deviceState.adFree=true it shows "APP AD-FREE" and is active. Only when both
                // flags are false does it show the sponsored label and go inactive.
                StatusChip(
                    if (adFree) "VIP AD-FREE" else if (deviceState.adFree) "APP AD-FREE" else "FREE (SPONSORED)",
                    active = adFree || deviceState.adFree
                )
            }
            Spacer(Modifier.height(8.dp))
            Surface(
                Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                color = CardColor,
                border = BorderStroke(1.dp, BorderColor)
            ) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(accountId, color = MutedTextColor, fontSize = 11.sp)
                    // The upgrade button appears only when neither ad-free source is set, which
                    // matches the inactive case of the chip above.
                    if (!adFree && !deviceState.adFree) {
                        SettingsButton(Modifier.fillMaxWidth(), onClick = onVipClick, cornerRadius = 8.dp) {
                            Text("UPGRADE TO VIP")
                        }
                    }
                }
            }
            Spacer(Modifier.height(18.dp))
            HorizontalDivider(color = Color(0x22D4AF37))
            Spacer(Modifier.height(18.dp))
            // DNS-OVER-HTTPS
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "DNS-OVER-HTTPS (ANTI-ISP)",
                    Modifier.weight(1f),
                    color = AccentColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.8.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Provider matching ignores case, so "Google" and "GOOGLE" both pick the second
                // label. Any other string, such as "quad9", falls through to "System Default" and
                // leaves the chip inactive.
                StatusChip(
                    when {
                        dnsProvider.equals("cloudflare", true) -> "Cloudflare 1.1.1.1"
                        dnsProvider.equals("google", true) -> "Google 8.8.8.8"
                        else -> "System Default"
                    },
                    active = dnsProvider.equals("cloudflare", true) || dnsProvider.equals("google", true)
                )
            }
            Spacer(Modifier.height(4.dp))
            Text(
                "Encrypted DNS bypasses local ISP domain blocking and DNS poisoning without requiring a slow VPN.",
                color = MutedTextColor,
                fontSize = 11.sp
            )
            Spacer(Modifier.height(12.dp))
            // These flags are computed once per composition and drive both the button highlight
            // and the click guard below.
            val isCloudflare = dnsProvider.equals("cloudflare", true)
            // The handler is keyed on isCloudflare, so it is rebuilt when the selection changes.
            // Without that key it would keep a stale guard and could skip or repeat the selection
            // call.
            SettingsButton(
                Modifier.fillMaxWidth(),
                onClick = remember(isCloudflare, onDnsProviderSelected) {
                    { if (!isCloudflare) onDnsProviderSelected("cloudflare") }
                },
                cornerRadius = 10.dp
            ) {
                // A new DnsOptionContent is built on every composition of this row and invoked
                // right away to draw the button body.
                DnsOptionContent(isCloudflare, 1, false)()
            }
            Spacer(Modifier.height(8.dp))
            val isGoogle = dnsProvider.equals("google", true)
            SettingsButton(
                Modifier.fillMaxWidth(),
                onClick = remember(isGoogle, onDnsProviderSelected) {
                    { if (!isGoogle) onDnsProviderSelected("google") }
                },
                cornerRadius = 10.dp
            ) {
                DnsOptionContent(isGoogle, 2, false)()
            }
            Spacer(Modifier.height(8.dp))
            // System is shown as selected whenever the provider matches neither named option, so
            // an unknown provider string highlights this button.
            val isSystem = !isCloudflare && !isGoogle
            // Unlike the two buttons above, this handler has no guard: every press calls
            // onDnsProviderSelected("system"), even when system is already in effect.
            SettingsButton(
                Modifier.fillMaxWidth(),
                onClick = remember(onDnsProviderSelected) { { onDnsProviderSelected("system") } },
                cornerRadius = 10.dp
            ) {
                DnsOptionContent(isSystem, 3, false)()
            }
            Spacer(Modifier.height(18.dp))
            HorizontalDivider(color = Color(0x22D4AF37))
            Spacer(Modifier.height(18.dp))
            // PARENTAL & PIN MANAGEMENT
            val lockedCount = parentalControl.lockedCategoryIds.size +
                parentalControl.lockedChannelIds.size +
                parentalControl.lockedMovies.size +
                parentalControl.lockedSeries.size
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "PARENTAL CONTROL & 4-DIGIT PIN",
                    Modifier.weight(1f),
                    color = AccentColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.8.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                val unlocked = parentalControl.isSessionUnlocked
                val blocked = parentalControl.isPinBlockedByAdmin
                // The admin block overrides the unlocked state. If both are true, the label is
                // "PIN BLOCKED BY ADMIN", highlighted is false and active is true. If unlocked and
                // not blocked, the label is "UNLOCKED", highlighted is true and active is false.
                StatusChip(
                    if (blocked) "PIN BLOCKED BY ADMIN" else if (unlocked) "UNLOCKED" else "PIN ACTIVE",
                    highlighted = unlocked && !blocked,
                    active = !unlocked || blocked
                )
            }
            Spacer(Modifier.height(4.dp))
            // The first matching branch wins: the admin block message beats an admin-sourced PIN,
            // which beats a custom PIN. The default-PIN text, which includes
            // parentalControl.defaultPin, appears only when none of these apply.
            Text(
                when {
                    parentalControl.isPinBlockedByAdmin -> "🔒 PIN changes and protected unlocks are currently blocked by Administrator."
                    parentalControl.pinSource == "admin" -> "Admin-assigned 4-digit PIN is active on this device."
                    parentalControl.isCustomPinSet -> "Custom 4-digit PIN active. Adult (18+) & locked categories require your PIN."
                    else -> "Default 4-digit PIN is ${parentalControl.defaultPin}. Change your PIN below for full privacy control."
                },
                color = if (parentalControl.isPinBlockedByAdmin) Color(0xFFFCA5A5) else MutedTextColor,
                fontSize = 11.sp
            )
            Spacer(Modifier.height(10.dp))
            // The handler is keyed on parentalControl, so replacing that object rebuilds it. The
            // blocked check is read at click time from the captured object.
            SettingsButton(
                Modifier.fillMaxWidth(),
                onClick = remember(parentalControl, onPinSetClick) {
                    {
                        if (!parentalControl.isPinBlockedByAdmin) {
                            // pinInput is passed before it is cleared. Reversing the order would
                            // hand the callback an empty string.
                            onPinSetClick(pinInput.value)
                            pinInput.value = ""
                            // After the callback the dialog flag is set to false, so any open PIN
                            // dialog driven by pinDialogState closes.
                            pinDialogState.value = false
                        }
                    }
                },
                cornerRadius = 10.dp
            ) {
                Text(if (parentalControl.isCustomPinSet) "SAVE NEW PIN" else "SET CUSTOM PIN")
            }
            Spacer(Modifier.height(8.dp))
            // This mirrors the set button, but sends the typed PIN to onPinClearClick. Its label
            // depends on whether a custom PIN already exists.
            SettingsButton(
                Modifier.fillMaxWidth(),
                onClick = remember(parentalControl, onPinClearClick) {
                    {
                        if (!parentalControl.isPinBlockedByAdmin) {
                            onPinClearClick(pinInput.value)
                            pinInput.value = ""
                            pinDialogState.value = false
                        }
                    }
                },
                cornerRadius = 10.dp
            ) {
                Text(if (parentalControl.isCustomPinSet) "REMOVE CUSTOM PIN" else "USE DEFAULT PIN")
            }
            Spacer(Modifier.height(10.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // While not blocked, this clears any typed digits and opens the PIN dialog. The
                // unlock itself is left to whatever reads pinDialogState and pinInput.
                SettingsButton(
                    Modifier.weight(1f).height(40.dp),
                    onClick = remember(parentalControl) {
                        {
                            if (!parentalControl.isPinBlockedByAdmin) {
                                pinInput.value = ""
                                pinDialogState.value = true
                            }
                        }
                    },
                    cornerRadius = 8.dp
                ) {
                    Text(if (parentalControl.isSessionUnlocked) "UNLOCKED" else "UNLOCK")
                }
                SettingsButton(
                    Modifier.weight(1f).height(40.dp),
                    onClick = remember(parentalControl, onPinChange) {
                        {
                            // The change flow runs onPinChange first, then opens the dialog with
                            // an empty input. When blocked, the press does nothing, and the button
                            // label shows "BLOCKED".
                            if (!parentalControl.isPinBlockedByAdmin) {
                                onPinChange()
                                pinInput.value = ""
                                pinDialogState.value = true
                            }
                        }
                    },
                    cornerRadius = 8.dp
                ) {
                    Text(if (parentalControl.isPinBlockedByAdmin) "BLOCKED" else "CHANGE PIN")
                }
            }
            Spacer(Modifier.height(8.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // This handler has no admin-block check, so the locked-items flow can start even
                // while PIN changes are blocked. It raises unlockState before opening the dialog,
                // so readers can tell this request apart from a plain unlock.
                SettingsButton(
                    Modifier.weight(1f).height(40.dp),
                    onClick = remember(parentalControl) {
                        {
                            unlockState.value = true
                            pinInput.value = ""
                            pinDialogState.value = true
                        }
                    },
                    cornerRadius = 8.dp
                ) {
                    Text("LOCKED ITEMS ($lockedCount)")
                }
                // Only offered once a custom PIN has been set
                if (parentalControl.isCustomPinSet) {
                    SettingsButton(
                        Modifier.height(40.dp),
                        onClick = remember {
                            {
                                pinInput.value = ""
                                pinDialogState.value = true
                            }
                        },
                        cornerRadius = 8.dp
                    ) {
                        Text("RESET")
                    }
                }
            }
            Spacer(Modifier.height(18.dp))
            HorizontalDivider(color = Color(0x22D4AF37))
            Spacer(Modifier.height(18.dp))
            // DEVICE HARDWARE PERFORMANCE
            Text(
                "LOW-RAM TV BOX HARDWARE ACCELERATION",
                color = AccentColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.sp
            )
            Text(
                "Caps ExoPlayer buffer to 2MB and Coil image cache to prevent out-of-memory crashes on 1GB/2GB TV boxes",
                color = MutedTextColor,
                fontSize = 11.sp
            )
            Spacer(Modifier.height(10.dp))
            // The handler is keyed on telemetryEnabled, so each press sends the opposite of the
            // current value. Without that key it would keep sending the value captured on the
            // first composition.
            SettingsButton(
                onClick = remember(onTelemetryToggled, telemetryEnabled) {
                    { onTelemetryToggled(!telemetryEnabled) }
                },
                color = AccentColor,
                cornerRadius = 8.dp
            ) {
                // The label reflects only the constructor value, so it changes after the caller
                // passes a new telemetryEnabled.
                Text(if (telemetryEnabled) "ENABLED" else "DISABLED")
            }
            Spacer(Modifier.height(18.dp))
            HorizontalDivider(color = Color(0x22D4AF37))
            Spacer(Modifier.height(18.dp))
            // TELEMETRY & HEALTH LOGS
            Text(
                "AUTOMATIC TELEMETRY & HEALTH LOG DUMP",
                color = AccentColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.sp
            )
            // The text reads telemetryLog.value during composition, so any write to that holder,
            // including the one in CLEAR LOGS, redraws this text.
            Text(telemetryLog.value, color = LogTextColor, fontSize = 11.sp)
            Spacer(Modifier.height(8.dp))
            SettingsButton(
                onClick = remember(onClearLogs) {
                    {
                        // onClearLogs runs first, then the shared log text is blanked. The view
                        // empties at once, whatever the callback does with its own storage.
                        onClearLogs()
                        telemetryLog.value = ""
                    }
                },
                color = AccentColor,
                cornerRadius = 8.dp
            ) {
                Text("CLEAR LOGS")
            }
            Spacer(Modifier.height(18.dp))
            HorizontalDivider(color = Color(0x22D4AF37))
            Spacer(Modifier.height(18.dp))
            // BUILD INFO
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        "SOFTWARE BUILD",
                        color = AccentColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp
                    )
                    // The build label is a fixed literal and is not read from any build setting,
                    // so it must be edited by hand.
                    Text("Nova Player v1.2.1 (Build 121)", color = MutedTextColor, fontSize = 11.sp)
                }
                // The DETAILS press goes straight to onDeveloperInfoClick with no wrapping lambda,
                // so nothing is remembered here.
                SettingsButton(onClick = onDeveloperInfoClick, color = AccentColor, cornerRadius = 8.dp) {
                    Text("DETAILS")
                }
            }
            Spacer(Modifier.height(18.dp))
            HorizontalDivider(color = Color(0x22D4AF37))
            Spacer(Modifier.height(18.dp))
            // DEVELOPER FOOTER
            Text(
                "ABOUT & DEVELOPER INFO",
                color = AccentColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 1.sp
            )
            Spacer(Modifier.height(6.dp))
            Surface(
                Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp),
                color = CardColor,
                border = BorderStroke(1.dp, BorderColor)
            ) {
                Column(Modifier.padding(12.dp)) {
                    // The DEVELOPER press is handed straight to onDeveloperClick, the same way as
                    // the details button.
                    SettingsButton(Modifier.fillMaxWidth(), onClick = onDeveloperClick, cornerRadius = 8.dp) {
                        Text("DEVELOPER")
                    }
                }
            }
            Spacer(Modifier.height(24.dp))
            // Labelled EXIT; pressing it runs onExit.
            SettingsButton(
                Modifier.fillMaxWidth().height(46.dp),
                onClick = onExit,
                color = Color(0xFFEF4444),
                cornerRadius = 10.dp
            ) {
                Text("EXIT")
            }
        }
    }
}
