package app.home

import android.content.Intent
import android.net.Uri
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.settings.UiComponents
import com.selsatec.iptv.IptvApplication
import com.selsatec.iptv.core.domain.model.AdConfig
import com.selsatec.iptv.core.domain.model.AnnouncementAlert
import com.selsatec.iptv.core.logging.CrashTelemetryLogger
import com.selsatec.iptv.core.network.api.AdsDto
import com.selsatec.iptv.core.network.api.AnnouncementDto
import com.selsatec.iptv.ui.MainActivity
import components.SettingsButton

fun AnnouncementDto.toDomain() =
    AnnouncementAlert(hasAlert, alertId, type, titleEn, titleUr, messageEn, messageUr, dismissible, actionUrl)

/**
 * Missing sponsor and VAST URLs become empty strings, so AdConfig always receives non-null text.
 */
fun AdsDto.toDomain() =
    AdConfig(enabled, frequencyChannelSwitches, frequencyVodPlays, skipAfterSeconds, sponsorFeedUrl ?: "", vastRotationUrl ?: "")

/**
 * The remote config (RemoteConfigApi, fetched once per start): its ads block goes to AdSessionManager.updateConfig,
 * its logging block's upload URL to CrashTelemetryLogger, and its announcement is shown while it has an alert: its
 * English title and message, "OPEN" for its action URL, "OK" only when it is dismissible.
 */
@Composable
fun MainActivity.AnnouncementHost() {
    val alert = remember { mutableStateOf<AnnouncementAlert?>(null) }
    // Keyed on Unit, the fetch runs once each time this host enters composition.
    LaunchedEffect(Unit) {
        // Any exception from the fetch, or a response without a body, yields null, so no config is
        // applied and no dialog appears.
        alert.value = runCatching {
            (application as IptvApplication).singletonComponent.remoteConfigApiProvider.get()
                .fetchConfig(deviceId = adSessionManager.deviceSyncState.value.appId, deviceType = "TV", appVersionCode = 121)
                .body()?.config
        }.getOrNull()?.let { config ->
            adSessionManager.updateConfig(config.ads.toDomain())
            CrashTelemetryLogger.init(this@AnnouncementHost, config.logging.uploadUrl)
            // A config with no announcement also leaves the alert null.
            config.announcement?.toDomain()
        }?.takeIf { it.hasAlert }
    }
    // Nothing is drawn until an alert with hasAlert is stored.
    val shown = alert.value ?: return
    // When not dismissible, back and outside taps do nothing and there is no OK, so the dialog
    // stays; OPEN starts the link without clearing it.
    AlertDialog(
        onDismissRequest = { if (shown.dismissible) alert.value = null },
        confirmButton = { if (shown.dismissible) SettingsButton(onClick = { alert.value = null }) { Text("OK") } },
        dismissButton = shown.actionUrl?.let { url ->
            { SettingsButton(onClick = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }) { Text("OPEN") } }
        },
        title = { Text(shown.titleEn) },
        text = { Text(shown.messageEn) },
        containerColor = UiComponents.colorBackground
    )
}
