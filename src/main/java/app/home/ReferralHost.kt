package app.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.qr.qrCodeFor
import app.render.Text
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.ads.DeviceSyncState
import com.selsatec.iptv.ui.MainActivity

/** Bodies of the referral panel's Apply and Close buttons (ComposableSingletons.applyButtonContent, secondaryButtonContent). */
internal object ReferralButtonLabels {
    @JvmField val apply: @Composable () -> Unit = { Text("Apply", color = UiComponents.colorBackground) }
    @JvmField val close: @Composable () -> Unit = { Text("Close", color = UiComponents.colorBackground) }
}

/** [UiComponents.FocusableButton] with one of ComposableSingletons' content blocks (fixed labels: no parameters). */
@Composable
internal fun UiComponents.FocusableButton(onClick: () -> Any?, modifier: Modifier, cornerRadius: Dp, content: ComposableLambda) =
    FocusableButton(modifier, onClick, cornerRadius = cornerRadius) { content(currentComposer, 0) }

/** [app.render.AppTextField] with one of ComposableSingletons' content blocks as its placeholder. */
@Composable
internal fun AppTextField(value: String, onValueChange: (String) -> Unit, modifier: Modifier, placeholder: ComposableLambda, singleLine: Boolean) =
    app.render.AppTextField(value, onValueChange, modifier, { placeholder(currentComposer, 0) }, singleLine)

/**
 * The App ID chip (ListItemContent's last kind: "🎁 My App ID & Share to 5 (30d Ad-Free)") and, once chosen, the
 * referral panel over the device sync state, with a QR code of its share URL. The panel's Close (ScreenStateAction 15) writes false into [open].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainActivity.ReferralSection() {
    val sync = remember { mutableStateOf(adSessionManager.deviceSyncState.value) }
    LaunchedEffect(Unit) { adSessionManager.deviceSyncState.collect { sync.value = it } }
    val open = remember { mutableStateOf<Any?>(false) }
    val code = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    if (open.value != true) {
        UiComponents.FocusableButton(Modifier.fillMaxWidth(), { open.value = true }) { ListItemContent(6, sync.value, it) }
    } else {
        val qr = remember(sync.value.shareUrl) { sync.value.shareUrl.takeIf { it.isNotBlank() }?.let { qrCodeFor(512, it) } }
        ReferralScreenContent(
            qr, sync, this, code as MutableState<Any?> as MutableState<String>, message, open, 1
        ).Content()
    }
}

/** The App ID the referral panel falls back to while the synced state has none. */
internal val com.selsatec.iptv.core.ads.AdSessionManager.uniqueAppId: String get() = getUniqueAppId()
