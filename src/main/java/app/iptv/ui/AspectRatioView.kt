package app.iptv.ui

import androidx.annotation.OptIn
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import com.selsatec.iptv.core.domain.model.AspectRatio

/**
 * How the player's view shows the chosen [AspectRatio]: Fit keeps the video's own shape inside the screen, Fill
 * stretches it over the whole view, 16:9 and 4:3 stretch it over a centred box of that shape ([aspectOf]).
 */
val AspectRatio.resizeMode: Int
    @OptIn(UnstableApi::class)
    get() = if (this == AspectRatio.FIT) AspectRatioFrameLayout.RESIZE_MODE_FIT else AspectRatioFrameLayout.RESIZE_MODE_FILL

fun Modifier.aspectOf(ratio: AspectRatio): Modifier = when (ratio) {
    AspectRatio.FIXED_16_9 -> wrapContentSize().aspectRatio(16f / 9f)
    AspectRatio.FIXED_4_3 -> wrapContentSize().aspectRatio(4f / 3f)
    else -> this
}
