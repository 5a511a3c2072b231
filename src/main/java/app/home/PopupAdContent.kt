/*
 * Composes the body of a sponsor popup for a PopupAdItem. Any mode other than 0 draws a rounded,
 * bordered Surface and recurses into mode 0 for its content. Mode 0 stacks a header with an
 * optional close card, an optional image, the title and message, an optional QR code for the
 * target URL, and a row of up to two action cards. Each card's click is a remembered PopupAdAction
 * that carries the activity, the ad and a code: 1 for the close X, 2 for the target card and 3 for
 * the other card.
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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.qr.qrCodeFor
import app.ui.settings.UiComponents
import coil.compose.AsyncImage
import com.selsatec.iptv.core.ads.PopupAdItem
import com.selsatec.iptv.ui.MainActivity

class PopupAdContent(
    private val adItem: PopupAdItem,
    private val showTarget: Boolean,
    private val activity: MainActivity,
    private val mode: Int,
) {
    @Composable
    operator fun invoke(): Unit =
        when (mode) {
            0 ->
                Column(modifier = Modifier.padding(18.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        UiComponents.LabelText(
                            text = "SPONSOR NOTICE",
                            accent = true,
                        )
                        // The close X appears only when the ad allows it; a 30dp size with a 15dp
                        // corner radius makes the card a circle.
                        if (adItem.allowCloseX) {
                            UiComponents.DPadFocusableCard(
                                modifier = Modifier.size(30.dp),
                                onClick = remember(activity, adItem) {
                                    PopupAdAction(activity, adItem, 1)
                                },
                                cornerRadius = 15.dp,
                                content = PopupAdSingletons.closeButtonContent,
                            )
                        }
                    }
                    Spacer(Modifier.height(10.dp))
                    // The spacer after the image sits inside this check, so a blank image URL
                    // leaves no extra 10dp gap.
                    if (adItem.imageUrl.isNotBlank()) {
                        AsyncImage(
                            model = adItem.imageUrl,
                            contentDescription = adItem.title,
                            modifier = Modifier.fillMaxWidth().height(150.dp).clip(RoundedCornerShape(12.dp)),
                            contentScale = ContentScale.Crop,
                        )
                        Spacer(Modifier.height(10.dp))
                    }
                    Text(
                        text = adItem.title,
                        color = UiComponents.colorHighlight,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Black,
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = adItem.message,
                        color = UiComponents.colorMuted,
                        fontSize = 13.sp,
                    )
                    // The QR code needs both showTarget and a non-blank target URL, while the
                    // target button below needs only the URL.
                    if (showTarget && adItem.targetUrl.isNotBlank()) {
                        Spacer(Modifier.height(10.dp))
                        // The bitmap is remembered per target URL, so it is generated once and
                        // again only when the URL changes, not on every recomposition.
                        val bmp: Bitmap? = remember(adItem.targetUrl) {
                            qrCodeFor(
                                180,
                                adItem.targetUrl,
                            )
                        }
                        // A null bitmap draws nothing, though the 10dp spacer above is still
                        // added.
                        bmp?.let { b ->
                            Surface(
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                shape = RoundedCornerShape(10.dp),
                                color = Color.White,
                            ) {
                                QrCodeContent(b, 0).invoke(currentComposer, 0)
                            }
                        }
                    }
                    Spacer(Modifier.height(14.dp))
                    // Both cards use weight 1f. Two cards split the width left after the 10dp gap
                    // equally, and a single card takes the whole row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        if (adItem.targetUrl.isNotBlank()) {
                            UiComponents.DPadFocusableCard(
                                modifier = Modifier.weight(1f).height(44.dp),
                                onClick = remember(activity, adItem) {
                                    PopupAdAction(activity, adItem, 2)
                                },
                                cornerRadius = 10.dp,
                                content = { focused ->
                                    PopupButtonLambda(
                                        adItem = adItem,
                                        mode = 0,
                                    ).invoke(
                                        focused = focused,
                                    )
                                },
                            )
                        }
                        // The second card is hidden only when actionMode is exactly "follow"; with
                        // that mode and a blank target URL, the row holds no card.
                        if (adItem.actionMode != "follow") {
                            UiComponents.DPadFocusableCard(
                                modifier = Modifier.weight(1f).height(44.dp),
                                onClick = remember(activity, adItem) {
                                    PopupAdAction(activity, adItem, 3)
                                },
                                cornerRadius = 10.dp,
                                content = { focused ->
                                    PopupButtonLambda(
                                        adItem = adItem,
                                        mode = 1,
                                    ).invoke(
                                        focused = focused,
                                    )
                                },
                            )
                        }
                    }
                }

            else ->
                Surface(
                    modifier = Modifier.widthIn(max = 460.dp).fillMaxWidth(0.94f),
                    shape = RoundedCornerShape(20.dp),
                    color = UiComponents.colorBackground,
                    border = BorderStroke(1.5.dp, UiComponents.colorHighlight),
                ) {
                    // The wrapper is min(parent, 460dp) × 0.94 wide, because widthIn caps the
                    // constraint before fillMaxWidth takes its fraction: 432.4dp on a 960dp parent
                    // and 376dp on a 400dp one.
                    PopupAdContent(
                        adItem = adItem,
                        showTarget = showTarget,
                        activity = activity,
                        mode = 0,
                    ).invoke()
                }
        }
}
