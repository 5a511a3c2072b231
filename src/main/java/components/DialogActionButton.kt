package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.ui.settings.DelayedInvokeCoroutine
import app.ui.settings.UiComponents

/**
 * A full-width action row of a dialog (the channel actions of ChannelActionsDialogContent), called as a restart lambda
 * calls it: text, primary, onClick, composer, changed flags, defaults (bit 1: primary left out, so false). The
 * primary action takes the focus when the dialog opens (after DelayedInvokeCoroutine's pause).
 */
@Suppress("UNCHECKED_CAST")
fun DialogActionButton(text: String, primary: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    val isPrimary = defaults and 2 == 0 && primary
    val content: @Composable () -> Unit = {
        val focus = remember { FocusRequester() }
        if (isPrimary) LaunchedEffect(Unit) { DelayedInvokeCoroutine(focus)(this) }
        UiComponents.FocusableButton(if (isPrimary) Modifier.fillMaxWidth().focusRequester(focus) else Modifier.fillMaxWidth(), onClick) {
            Text(text, color = Color.White, fontSize = 13.sp)
        }
    }
    (content as (Composer, Int) -> Unit)(composer, 1)
}
