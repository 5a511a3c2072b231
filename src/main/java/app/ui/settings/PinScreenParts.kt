package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The colours of the PIN card (PinScreen): a white card with dark blue text, keys and dots. */
object AppColors {
    val White = Color(0xFFFFFFFF)
    val DarkBlue = Color(0xFF0B2A5B)
    val Subtitle = Color(0xFF4B5563)
    val DotEmpty = Color(0xFFE5E7EB)
}

/** The PIN card's status line: green while [active] (default or admin PIN notice), red otherwise (blocked). */
@Composable
fun StatusBox(text: String, active: Boolean) {
    val color = if (active) Color(0xFF047857) else Color(0xFFB91C1C)
    Text(
        text,
        Modifier.border(1.dp, color, RoundedCornerShape(8.dp)).background(color.copy(alpha = 0.08f), RoundedCornerShape(8.dp))
            .padding(horizontal = 10.dp, vertical = 4.dp),
        color = color,
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold
    )
}
