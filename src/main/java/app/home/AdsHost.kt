package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.iptv.ui.AdBannerAutoHide
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.ads.AdDisplayState
import com.selsatec.iptv.core.ads.BannerAdItem
import com.selsatec.iptv.ui.MainActivity

/**
 * The popup and banner ads AdSessionManager picks (activePopupAd, activeBannerAd), over every screen but the login
 * screen, and not while a pre-roll ad plays. The popup is PopupAdContent with its QR; the banner is the banner card
 * (FocusableCardContent 2) with a close button, hidden after ten seconds (AdBannerAutoHide). A banner click goes to
 * [onBannerClick] (MainScreen's PlayerActionHandler 1: records the click, opens the banner's link).
 */
@Composable
fun MainActivity.AdsHost(layoutMode: LayoutMode, onBannerClick: (Any?) -> Any?) {
    val popup = adSessionManager.activePopupAd.collectAsState().value
    val banner = adSessionManager.activeBannerAd.collectAsState().value
    val adState = adSessionManager.adState.collectAsState().value
    if (layoutMode == LayoutMode.LOGIN || adState is AdDisplayState.ShowingVideoAd) return
    Box(Modifier.fillMaxSize()) {
        if (banner != null) BannerAd(banner, adState, onBannerClick, Modifier.align(Alignment.BottomCenter))
        if (popup != null) {
            Box(Modifier.fillMaxSize().background(Color(0xB3000000)), contentAlignment = Alignment.Center) {
                PopupAdContent(popup, true, this@AdsHost, 1)()
            }
        }
    }
}

@Composable
private fun BannerAd(banner: BannerAdItem, adState: AdDisplayState, onClick: (Any?) -> Any?, modifier: Modifier) {
    val visible = remember(banner) { mutableStateOf(true) }
    val dismissed = remember(banner) { mutableStateOf(false) }
    val interacting = remember { mutableStateOf(false) }
    LaunchedEffect(banner, adState) { AdBannerAutoHide(false, adState, visible, dismissed, interacting) }
    if (!visible.value) return
    Row(
        modifier.widthIn(max = 560.dp).padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        UiComponents.DPadFocusableCard(Modifier.weight(1f), onClick = { onClick(banner) }, cornerRadius = 10.dp) { focused ->
            FocusableCardContent(2, banner).render(this, focused)
        }
        UiComponents.DPadFocusableCard(
            Modifier.size(34.dp),
            onClick = {
                dismissed.value = true
                visible.value = false
            },
            cornerRadius = 17.dp,
            content = PopupAdSingletons.closeButtonContent
        )
    }
}
