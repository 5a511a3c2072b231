package app.iptv.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.settings.UiComponents

/**
 * The label of FocusableCardContent's card: its number [index], centred, in the dark text colour that reads on
 * both fills (focused and not), so it does not follow the focus state.
 */
fun FocusableCardLabel(index: Int): @Composable () -> Unit = {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(index.toString(), color = UiComponents.colorBackground, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}
