package app.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp

/** The QR image the popup ad and the referral panel show (QrCodeContent), with the dp modifiers Java calls. */
object QrImage {
    @JvmStatic
    @Composable
    fun showQr(bitmap: ImageBitmap, contentDescription: String, modifier: Modifier) =
        Image(bitmap, contentDescription, modifier)

    @JvmStatic
    fun padding(modifier: Modifier, dp: Int): Modifier = modifier.padding(dp.dp)

    @JvmStatic
    fun size(modifier: Modifier, dp: Int): Modifier = modifier.size(dp.dp)
}
