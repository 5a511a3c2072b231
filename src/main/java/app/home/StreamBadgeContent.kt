package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A multi-view tile's label badge (StreamStatusContent): the stream's title, marked 🔊 on the audible tile.
 */
@Suppress("UNUSED_PARAMETER")
fun StreamBadgeContent(isSelected: Boolean, text: String, kind: Int): @Composable () -> Unit = {
    Text(
        if (isSelected) "🔊 $text" else text,
        color = Color.White,
        fontSize = 10.sp,
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)
    )
}
