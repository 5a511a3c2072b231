/*
 * Draws one stream card inside a focusable container. The focus flag comes from the caller of
 * renderCard, while selection, player source and labels come from the constructor. The border,
 * then the video or placeholder, then the two badges are stacked in one Box in that order, so the
 * badges paint over the video. The video goes through the TextureView callbacks in
 * PlayerViewFactory.kt.
 */
package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.settings.CallbackInvoker
import app.home.StreamBadgeContent
import app.ui.settings.UiComponents
import app.playback.PlayerManager

/**
 * Card body showing the live stream: the player's picture on a TextureView, or a
 * connecting placeholder while no player is available, with a label badge in one
 * corner and a clickable action badge in the other.
 */
internal class StreamStatusContent(
    private val isSelected: Boolean,
    private val playerManager: PlayerManager?,
    private val onActionClick: () -> Unit,
    private val statusText: String,
) {
    /**
     * When neither focused nor selected, the border is 1dp slate. When focused, it is 2.5dp white
     * whatever the selection. When only selected, it is 2.5dp colorHighlight.
     */
    @Composable
    fun BoxScope.renderCard(focused: Boolean) {
        Box(
            modifier = Modifier.fillMaxSize().border(
                width = if (!focused && !isSelected) 1.dp else 2.5.dp,
                color = if (focused) Color.White else if (isSelected) UiComponents.colorHighlight else Color(0xFF1E293B),
                shape = RoundedCornerShape(6.dp)
            )
        ) {
            // A null manager and a manager with no player both lead to the placeholder branch.
            val player = playerManager?.player
            if (player != null) {
                // Keying the callbacks by player keeps the same instances while the player is
                // unchanged. With onReset null the view is not reused, so leaving composition
                // releases it and the surface is cleared from the player.
                AndroidView(
                    factory = remember(player) { PlayerSurfaceFactory(player) },
                    modifier = Modifier.fillMaxSize(),
                    onReset = null,
                    onRelease = remember(player) { ClearPlayerSurfaceCallback(player) },
                    update = remember(player) { BindPlayerSurfaceBind(player) }
                )
            } else {
                Box(
                    modifier = Modifier.fillMaxSize().background(Color(0xFF0F172A)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(text = "📺", fontSize = 18.sp)
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(text = "Connecting stream...", color = Color(0xFF64748B), fontSize = 10.sp)
                    }
                }
            }
            // A selected card gets an amber fill with a highlight border, and any other card a
            // translucent black fill with no border.
            Surface(
                modifier = Modifier.align(Alignment.TopStart).padding(5.dp),
                shape = RoundedCornerShape(4.dp),
                color = if (isSelected) Color(0xEEB45309) else Color(0xCC000000),
                border = if (isSelected) BorderStroke(1.dp, UiComponents.colorHighlight) else null,
                content = StreamBadgeContent(isSelected, statusText, 3)
            )
            // Keyed by onActionClick, so a new invoker is built only when a different lambda
            // arrives.
            val onClick = remember(onActionClick) { CallbackInvoker(onActionClick, 5) as () -> Unit }
            // Only this corner badge is clickable; the rest of the card's area gets no click
            // handler here.
            Surface(
                modifier = Modifier.align(Alignment.TopEnd).padding(5.dp).clickable(onClick = onClick),
                shape = RoundedCornerShape(4.dp),
                color = Color(0xCC000000),
                border = BorderStroke(0.8.dp, UiComponents.colorHighlight.copy(alpha = 0.6f)),
                content = StreamCardContents.actionContent
            )
        }
    }
}
