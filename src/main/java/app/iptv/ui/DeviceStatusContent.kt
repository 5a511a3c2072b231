/*
 * Renders the account panel from user and sync data fixed at construction, and is called like a
 * function inside a composition through invoke. The VIP flag and the DeviceSyncState fields only
 * choose the text and colors shown. The MutableState objects are handed on to the button actions,
 * and that is how a press here reaches the sign-up and sign-in state the caller holds. The lower
 * row of buttons appears only when showSignup or showSignin is set.
 */
package app.iptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.FocusableButton
import app.home.MultiStateAction
import app.home.StateResetAction
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.ads.DeviceSyncState

/** Account and ad-free status panel with its action buttons. */
internal class DeviceStatusContent(
    private val userName: String,
    private val syncState: DeviceSyncState,
    private val isVip: Boolean,
    private val onSyncAction: () -> Unit,
    private val showSignup: Boolean,
    private val showSignin: Boolean,
    private val showSignupState: MutableState<Boolean>,
    private val showSigninState: MutableState<Boolean>,
    private val usernameState: MutableState<String>,
    private val onSignup: () -> Unit,
    private val loginErrorState: MutableState<String>,
    private val signupPendingState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("Current User: $userName", color = UiComponents.colorPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            // A blank appId hides both the ID line and its 3dp spacer, so no empty gap is left
            // above the status line.
            if (syncState.appId.isNotBlank()) { Spacer(modifier = Modifier.height(3.dp)); Text("Unique App ID: ${syncState.appId}", color = UiComponents.colorHighlight, fontSize = 12.sp, fontWeight = FontWeight.SemiBold) }
            Spacer(modifier = Modifier.height(4.dp))
            // VIP takes precedence over ad-free, and ad-free over free mode. In the ad-free case,
            // daysRemaining 5 gives "5d left" and 0 or less gives "Unlimited". Free mode shows
            // progress, for example "2/3 verified invites toward 7d Ad-Free".
            val statusStr = if (isVip) "Status: VIP Unlimited Active (All partner ads disabled)" else if (syncState.adFree) "Status: Ad-Free Active (${if (syncState.daysRemaining > 0) "${syncState.daysRemaining}d left" else "Unlimited"} • ${syncState.adFreeReason})" else "Status: Free Mode (${syncState.verifiedReferralsCount}/${syncState.referralsRequired} verified invites toward ${syncState.rewardDays}d Ad-Free)"
            // Both active states, VIP and ad-free, use colorDeep, while free mode uses
            // colorHighlight.
            Text(statusStr, color = if (isVip || syncState.adFree) UiComponents.colorDeep else UiComponents.colorHighlight, fontSize = 12.sp)
            Spacer(modifier = Modifier.height(14.dp))
            val buttonModifier = Modifier.fillMaxWidth(1f).height(44.dp)
            // A remember call with no key builds this action once at this position and keeps it
            // across recompositions, so it keeps the state objects passed on first composition.
            val requestAuthCallback = remember { MultiStateAction(showSignupState, showSigninState, usernameState, 2) }
            FocusableButton(modifier = buttonModifier, onClick = requestAuthCallback, normalColor = UiComponents.colorHighlight, cornerRadius = 8.dp, content = SignInButtonLabel(isVip, 4))
            Spacer(modifier = Modifier.height(10.dp))
            val linkModifier = Modifier.fillMaxWidth(1f).height(42.dp)
            FocusableButton(modifier = linkModifier, onClick = onSyncAction, normalColor = UiComponents.colorDeep, cornerRadius = 8.dp, content = DPadCardContent(syncState, 1))
            // Each button takes weight 1f, so a single button fills the row and two buttons share
            // it equally with an 8dp gap.
            if (showSignup || showSignin) {
                Spacer(modifier = Modifier.height(10.dp))
                Row(modifier = Modifier.fillMaxWidth(1f), horizontalArrangement = Arrangement.spacedBy(8.dp)) { if (showSignup) { val modifier = Modifier.weight(1f).height(40.dp); val onCancelCallback = remember { StateResetAction(loginErrorState, signupPendingState, 7) }; FocusableButton(modifier = modifier, onClick = onCancelCallback, cornerRadius = 8.dp, content = ViewSettingKeys.viewSecond) }; if (showSignin) { val modifier = Modifier.weight(1f).height(40.dp); FocusableButton(modifier = modifier, onClick = onSignup, cornerRadius = 8.dp, content = ViewSettingKeys.viewThird) } }
            }
        }
    }
}
