/*
 * Wraps PremiereCardContent in a full-width rounded Surface for use as a lazy list item. Every
 * argument is passed to the card unchanged, so the card alone decides what to show and what the
 * buttons do. Only the card's height, padding, shape and border are set here.
 */
package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.iptv.components.CardColor
import app.parental.ParentalControlState
import com.selsatec.iptv.core.domain.model.Channel

/**
 * Individual list premium item card.
 */
@Composable
fun LazyItemScope.PremiereItemContent(
    isLarge: Boolean,
    channel: Channel?,
    lockPolicy: ParentalControlState,
    onFavorite: (Channel) -> Unit,
    onSelect: (Channel) -> Unit,
    onDetails: (Channel) -> Unit
) {
    // Padding is applied after height, so it sits inside the card's height: a large card draws 320
    // − 12 = 308 dp of surface.
    val cardHeight = if (isLarge) 320.dp else 220.dp
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(cardHeight)
            .padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(16.dp),
        color = CardColor,
        border = BorderStroke(1.dp, Color(0x33D4AF37))
    ) {
        PremiereCardContent(
            isLarge = isLarge,
            channel = channel,
            lockPolicy = lockPolicy,
            onFavorite = onFavorite,
            onSelect = onSelect,
            onDetails = onDetails
        )
    }
}
