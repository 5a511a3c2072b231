/*
 * Draws a referral and ad-free status panel in Jetpack Compose from state holders that the caller
 * supplies. Content picks a bare or framed layout from kind and then calls Body. Body reads the
 * current DeviceSyncState once and branches on four things: the ad-free flag, whether logo is
 * null, whether a referrer code is already set, and whether an error message is set. appIdInput
 * and errorMessage are both shown here and passed to click handlers, and shareState goes only to
 * the last button. Because every input is a MutableState, a write made anywhere else causes a
 * recomposition that picks up the new values.
 */
package app.home

import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.render.AppTextField
import app.render.Surface
import app.render.Text
import app.ui.settings.UiComponents
import androidx.compose.ui.graphics.Color
import com.selsatec.iptv.core.ads.DeviceSyncState
import com.selsatec.iptv.ui.MainActivity
import font.FontWeight

/**
 * Holds state owned by the caller and never creates state of its own, so the same holders can be
 * shared with the handlers built in Body.
 */
class ReferralScreenContent(
    private val logo: Bitmap?,
    private val syncState: MutableState<DeviceSyncState>,
    private val activity: MainActivity,
    private val appIdInput: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    private val shareState: MutableState<Any?>,
    private val kind: Int,
) {
    @Composable
    fun Content() {
        // Only kind 0 draws Body with no frame, and any other value adds a bordered surface.
        // widthIn clamps the width first and fillMaxWidth takes 95% of what is left, so an 800dp
        // parent gives 0.95 × 520 = 494dp and a 400dp parent gives 380dp.
        when (kind) {
            0 -> Body()
            else -> Surface(
                modifier = Modifier.widthIn(max = 520.dp).fillMaxWidth(0.95f),
                shape = RoundedCornerShape(20.dp),
                color = UiComponents.colorPrimary,
                border = BorderStroke(1.5.dp, UiComponents.colorHighlight),
            ) { Body() }
        }
    }

    @Composable
    private fun Body() {
        // Reading value here subscribes Body to syncState, and every branch below uses this one
        // reading.
        val state = syncState.value
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the title column all leftover width, which pushes the status
                // label to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        "APP ID & AD-FREE REWARDS",
                        color = UiComponents.colorHighlight,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp,
                    )
                    Text(
                        text = state.appId.ifBlank { activity.adSessionManager.uniqueAppId },
                        color = UiComponents.colorMuted,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.ExtraBold,
                    )
                }
                UiComponents.LabelText(
                    text = if (state.adFree) "AD-FREE ACTIVE" else "${state.verifiedReferralsCount}/${state.referralsRequired} INVITES",
                    modifier = null, isPrimary = false, isAccent = true,
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = if (state.adFree) "Your device is Ad-Free (${if (state.daysRemaining > 0) "${state.daysRemaining} days remaining" else "Admin Whitelist"})."
                else "Share your link with ${state.referralsRequired} friends. When ${state.referralsRequired} new installs join via your link or App ID, this device unlocks ${state.rewardDays} days Ad-Free automatically!",
                color = if (state.adFree) UiComponents.colorDeep else UiComponents.colorLight,
                fontSize = 12.sp,
                lineHeight = 17.sp,
            )
            // When logo is null, this whole block is skipped, so the QR area, the share URL and
            // the share button all disappear together.
            if (logo != null) {
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Surface(
                        modifier = Modifier.size(96.dp),
                        shape = RoundedCornerShape(10.dp),
                        color = Color.White,
                    ) { QrCodeContent(logo, 1).invoke(currentComposer, 0) }
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            "Scan on phone or share URL:",
                            color = UiComponents.colorHighlight,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // A long share URL is cut off at two lines and ends with an ellipsis.
                        Text(
                            state.shareUrl,
                            color = UiComponents.colorMuted,
                            fontSize = 11.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        UiComponents.FocusableButton(
                            onClick = StreamShareAction(3, syncState, activity),
                            modifier = Modifier.fillMaxWidth().height(38.dp),
                            cornerRadius = 8.dp,
                            content = ComposableSingletons.shareButtonContent,
                        )
                    }
                }
            }
            // The input row appears only while referredByCode is blank. Once a code is set, a
            // read-only line replaces it and the apply button is gone from this screen.
            if (state.referredByCode.isBlank()) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    "Invited by a friend? Enter their App ID:",
                    color = UiComponents.colorLight,
                    fontSize = 11.sp,
                )
                Spacer(modifier = Modifier.height(6.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AppTextField(
                        value = appIdInput.value,
                        onValueChange = StateSetter(appIdInput as MutableState<Any?>, 0),
                        modifier = Modifier.weight(1f),
                        placeholder = ComposableSingletons.appIdPlaceholder,
                        singleLine = true,
                    )
                    UiComponents.FocusableButton(
                        onClick = ViewModeToggle(activity, appIdInput, errorMessage, 2),
                        modifier = Modifier.height(48.dp),
                        cornerRadius = 8.dp,
                        content = ComposableSingletons.applyButtonContent,
                    )
                }
            } else {
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    "Referred by: ${state.referredByCode}",
                    color = UiComponents.colorDeep,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.DemiBold,
                )
            }
            // The error line appears for any non-null message, and setting the message back to
            // null removes it.
            val err = errorMessage.value
            if (err != null) {
                Spacer(modifier = Modifier.height(6.dp))
                Text(err, color = UiComponents.colorHighlight, fontSize = 11.sp)
            }
            Spacer(modifier = Modifier.height(14.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                UiComponents.FocusableButton(
                    onClick = MainActivityAction(activity, 11),
                    modifier = Modifier.weight(1f).height(42.dp),
                    cornerRadius = 8.dp,
                    content = { PlaybackStatusRow(it, syncState, 0)() },
                )
                UiComponents.FocusableButton(
                    onClick = ScreenStateAction(shareState, 15),
                    modifier = Modifier.weight(1f).height(42.dp),
                    cornerRadius = 8.dp,
                    content = ComposableSingletons.secondaryButtonContent,
                )
            }
        }
    }
}
