@file:JvmMultifileClass
@file:JvmName("AppHelpers")

package app.helpers

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.home.DelayedRelock
import app.home.PinPadAction
import app.iptv.ui.CloseButtonLabel
import app.render.CompiledContent
import app.ui.settings.CategoryListContent
import app.ui.settings.ChannelActionsDialogContent
import app.ui.settings.DelayedFocusRequest
import app.ui.settings.ShowTextButtonRestartLambda
import app.ui.settings.PinEntryHandler
import app.ui.settings.PinScreen
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.Channel

/**
 * The 4-digit PIN dialog: PinScreen's card with its keypad. Keys go through PinPadAction kind 2 (CLR, ⌫, digits)
 * to PinEntryHandler, which hands four digits to [onPin], or, while [setting] a new PIN, asks for them twice and
 * hands them on only when both entries match. [customPin], [pinSource] and [defaultPin] choose the card's notice
 * (the default PIN is shown while no custom PIN is set), [blocked] shows the admin block, [error] the caller's
 * last message (cleared by the next key). Back or a tap outside runs [onDismiss].
 */
@Composable
fun PinEntryDialog(
    title: String,
    prompt: String,
    customPin: Boolean,
    blocked: Boolean,
    pinSource: String,
    defaultPin: String,
    setting: Boolean,
    error: String?,
    onPin: (String) -> Unit,
    onDismiss: () -> Unit = {},
) {
    val pin = remember { mutableStateOf("") }
    val firstEntry = remember { mutableStateOf<String?>(null) }
    val shownError = remember(error) { mutableStateOf(error) }
    val focus = remember { FocusRequester() }
    val onDigit = remember(setting, onPin) { PinEntryHandler(setting, onPin, shownError, pin, firstEntry) }
    LaunchedEffect(Unit) { DelayedFocusRequest(focus).run() }
    Dialog(onDismissRequest = onDismiss) {
        PinScreen(
            title, setting, prompt, blocked, !customPin, pinSource, defaultPin, pin.value, firstEntry.value,
            shownError.value, { key -> PinPadAction(2, key, shownError, onDigit, pin)() },
            { if (pin.value.length == 4) onPin(pin.value) }, focus
        )
    }
}

/**
 * "🔒 Locked & Hidden Items": the locked and hidden categories and channels, named by [labels] ("cat:<id>",
 * "ch:<id>"), listed by CategoryListContent, each row restoring its item through LockActionDispatcher ([onUnlockCategory], [onUnhideCategory],
 * [onUnlockChannel], [onUnhideChannel]); "UNLOCK / UNHIDE ALL" (ShowTextButton, through ShowTextButtonRestartLambda) runs [onRestoreAll], CLOSE [onDismiss].
 */
@Composable
fun LockedItemsDialog(
    lockedCategories: Set<String>,
    hiddenCategories: Set<String>,
    lockedChannels: Set<String>,
    hiddenChannels: Set<String>,
    labels: Map<String, String>,
    onUnlockCategory: (String) -> Unit,
    onUnhideCategory: (String) -> Unit,
    onUnlockChannel: (String) -> Unit,
    onUnhideChannel: (String) -> Unit,
    onRestoreAll: () -> Unit,
    onDismiss: () -> Unit,
) {
    val items = lockedCategories.map { Triple("LOCKED_CAT", it, labels["cat:$it"] ?: it) } +
        hiddenCategories.map { Triple("HIDDEN_CAT", it, labels["cat:$it"] ?: it) } +
        lockedChannels.map { Triple("LOCKED_CH", it, labels["ch:$it"] ?: it) } +
        hiddenChannels.map { Triple("HIDDEN_CH", it, labels["ch:$it"] ?: it) }
    val focus = remember { FocusRequester() }
    LaunchedEffect(Unit) { DelayedRelock(focus)() }
    Dialog(onDismissRequest = onDismiss) {
        Surface(Modifier.widthIn(max = 460.dp), RoundedCornerShape(18.dp), UiComponents.colorBackground) {
            Column(Modifier.padding(18.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text("🔒 Locked & Hidden Items (${items.size})", color = UiComponents.colorHighlight, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                CompiledContent(CategoryListContent(items, onUnlockCategory, onUnhideCategory, onUnlockChannel, onUnhideChannel))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    CompiledContent(ShowTextButtonRestartLambda("UNLOCK / UNHIDE ALL", items.isNotEmpty(), onRestoreAll, 0, 0))
                    Button(onDismiss, Modifier.focusRequester(focus), colors = ButtonDefaults.buttonColors(containerColor = UiComponents.colorHighlight)) { CloseButtonLabel() }
                }
            }
        }
    }
}

/** LazyColumn, with its parameters, under the name CategoryListContent's rows call. */
@Composable
fun ScrollableContainer(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content)

/** A text button showing [title]; [onClick] runs while [enabled]. */
@Composable
fun ShowTextButton(title: String, enabled: Boolean = true, onClick: () -> Unit) {
    Button(onClick, enabled = enabled) { Text(title) }
}

/**
 * A channel's actions card (ChannelActionsDialogContent variant 1) in a dialog: play, favourite, lock, hide; Close or a
 * tap outside runs [onClose]. [locked] and [hidden] choose the lock and hide labels.
 */
@Composable
fun ChannelActionsSheet(
    channel: Channel,
    locked: Boolean,
    hidden: Boolean,
    onPlay: () -> Unit,
    onToggleFavorite: () -> Unit,
    onToggleLock: () -> Unit,
    onToggleHide: () -> Unit,
    onClose: () -> Unit,
) {
    Dialog(onDismissRequest = onClose) {
        ChannelActionsDialogContent(1, onPlay, onToggleFavorite, onToggleLock, onToggleHide, onClose, channel, locked, hidden)(currentComposer, 0)
    }
}
