package app.iptv.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.render.FocusableContent
import app.ui.settings.UiComponents

/** The account panel's sign-in button label (kind 4): switching account for a VIP, signing in otherwise. */
class SignInButtonLabel(val isVip: Boolean, val kind: Int) : FocusableContent {
    @Composable
    override fun invoke(scope: BoxScope, focused: Boolean) = with(scope) {
        Text(
            if (isVip) "SWITCH ACCOUNT" else "SIGN IN / SIGN UP",
            Modifier.align(Alignment.Center),
            color = if (focused) UiComponents.colorBackground else UiComponents.colorTextPrimary,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

/** Body of one of DPadCardContentFactory's cards (numbers 9, 10, 12, 13); no reader tells its content: draws nothing. */
class CardContent(val isSelected: Boolean, val kind: Int) {
    @Composable
    operator fun invoke() = Box(Modifier.padding(8.dp))
}

/** Body of one of DPadCardContentFactory's focus-aware cards (numbers 0 to 3); no reader tells its content: draws nothing. */
class FocusAwareCardContent(val isSelected: Boolean, val kind: Int, val selected: Boolean) {
    @Composable
    operator fun invoke() = Box(Modifier.padding(8.dp))
}
