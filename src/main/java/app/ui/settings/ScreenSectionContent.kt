/*
 * Draws one of three screen sections chosen by variant, taking its inputs as three untyped
 * positional arguments that each branch casts to the types it needs. Variant 0 is a centered
 * three-line caption block, variant 1 is the multi-view header with a back button and mode
 * selector, and any other value gives a playback error notice with Retry and an optional PiP
 * action. Callers must pass arguments that match the variant, because a mismatch throws
 * ClassCastException when invoke runs. The header and the notice work on MutableState owned by the
 * caller, so changes made or read here are shared with the rest of the screen.
 */
package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.playback.PlayerManager
import components.AccentColor
import com.selsatec.iptv.core.domain.model.MultiViewMode
import com.selsatec.iptv.core.domain.model.PlaybackState

class ScreenSectionContent(private val first: Any?, private val second: Any?, private val third: Any?, private val variant: Int) : @Composable () -> Unit {
    @Composable override fun invoke() {
        when (variant) {
            // For variant 0, first, second and third must all be non-null Strings; the caption and
            // the subcaption are each cut to a single line.
            0 -> { val title = first as String; val caption = second as String; val subcaption = third as String
                Column(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(title, fontSize = 16.sp)
                    Spacer(Modifier.height(3.dp))
                    Text(caption, color = Color.White, fontSize = 11.5.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, maxLines = 1)
                    Spacer(Modifier.height(2.dp))
                    Text(subcaption, color = Color(0xFF94A3B8), fontSize = 9.sp, textAlign = TextAlign.Center, maxLines = 1)
                }
            }
            1 -> {
                // Multi-view header: back button, title with hint, and the mode selector
                val onBack = first as () -> Unit
                // Both states belong to the caller, so writing them here recomposes every reader
                // of them elsewhere.
                val selectedMode = second as MutableState<MultiViewMode>
                val audioIndex = third as MutableState<Int>
                Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    FocusableButton(modifier = Modifier.size(36.dp), onClick = onBack, cornerRadius = 18.dp) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                    Spacer(Modifier.width(10.dp))
                    Column(Modifier.weight(1f).padding(end = 6.dp)) {
                        Text("MULTI-VIEW ARENA", color = AccentColor, fontSize = 13.sp, fontWeight = FontWeight.Black, letterSpacing = 1.sp, maxLines = 1)
                        Text("OK/Tap: Audio • Hold OK / ⛶: Full Screen", color = Color(0xFF94A3B8), fontSize = 9.sp, maxLines = 1)
                    }
                    // The order of this list sets the left-to-right order of the buttons, and the
                    // button whose mode equals selectedMode gets a bold label; for example, with
                    // FOUR selected, "4x" is bold.
                    val modes = listOf(
                        MultiViewMode.TWO to "2x",
                        MultiViewMode.FOUR to "4x",
                        MultiViewMode.SIX to "6x",
                        MultiViewMode.TWELVE to "12x"
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        modes.forEach { (mode, label) ->
                            val selected = selectedMode.value == mode
                            // Choosing a mode also resets the audio index to 0, even when the mode
                            // that is already selected is chosen again.
                            FocusableButton(onClick = { selectedMode.value = mode; audioIndex.value = 0 }, cornerRadius = 6.dp) {
                                Text(label, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
                            }
                        }
                    }
                }
            }
            else -> {
                // In the fallback branch, first must be a MutableState of PlaybackState, second a
                // PlayerManager and third a nullable callback.
                val playbackState = first as MutableState<PlaybackState>
                val playerManager = second as PlayerManager
                val onPip = third as (() -> Unit)?
                Column(Modifier.padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("⚠️ STREAMING NOTICE", color = AccentColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                    Spacer(Modifier.height(6.dp))
                    // Reading playbackState.value here makes the notice recompose when the state
                    // changes; a null errorMessage shows the generic fallback text instead.
                    Text(playbackState.value.errorMessage ?: "Unsupported stream format or network latency.", color = Color.White.copy(alpha = 0.85f), fontSize = 12.sp, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(14.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        FocusableButton(onClick = { playerManager.retry() }, cornerRadius = 10.dp) {
                            Text("Retry")
                        }
                        // The PiP button appears only when a callback was supplied; null hides it
                        // and leaves Retry alone in the row.
                        if (onPip != null) {
                            FocusableButton(onClick = onPip, cornerRadius = 10.dp) {
                                Text("PiP")
                            }
                        }
                    }
                }
            }
        }
    }
}
