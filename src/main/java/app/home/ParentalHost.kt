package app.home

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.helpers.PinEntryDialog
import app.iptv.ui.AdultLockAction
import app.iptv.ui.AdultLockToggleRow
import app.iptv.ui.HideAdultToggleRow
import app.iptv.ui.PinActionHandler
import app.iptv.ui.PinActionLabel
import app.iptv.ui.SessionLockLabel
import app.iptv.ui.StringCallbackAction
import app.parental.ParentalControlState
import app.render.compiledLambda
import app.render.CompiledContent
import app.ui.settings.CategoryGroupContent
import app.ui.settings.FocusableCardContent
import app.ui.settings.ChannelItemContent
import app.ui.settings.SectionContent
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.Category
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.ui.MainActivity

/**
 * One screen's parental state: the published ParentalControlState, the PIN dialog's mode (PinActionHandler's
 * action: UNLOCK_SESSION, OPEN_MANAGE, SET_VERIFY_OLD, SET_NEW, DISABLE_ADULT_LOCK, UNHIDE_ADULT, RESET_CONFIRM)
 * with its pending target and error, the admin-block message, the locked-items dialog, a titled PIN prompt, and the
 * channel whose PIN actions are open. Drawn by [ParentalDialogs].
 */
class ParentalUi(val activity: MainActivity) {
    val state = mutableStateOf(activity.parentalControls.state.value)
    val mode = mutableStateOf<Any?>(null)
    val target = mutableStateOf<Any?>(null)
    val error = mutableStateOf<String?>(null)
    val message = mutableStateOf<String?>(null)
    val manage = mutableStateOf(false)
    val prompt = mutableStateOf<Triple<String, String, (String) -> Unit>?>(null)
    val actions = mutableStateOf<Channel?>(null)

    /** A titled PIN prompt that hands the typed PIN to [onPin] and closes (MainActionHandler kind 0 checks it). */
    val askPin: (String, String, (String) -> Unit) -> Unit = { title, hint, onPin ->
        error.value = null
        prompt.value = Triple(title, hint) { pin -> prompt.value = null; onPin(pin) }
    }

    /** A titled PIN prompt that unlocks the session (ParentalCallback) and only then runs [onUnlocked]. */
    @Suppress("UNCHECKED_CAST")
    val unlockThen: (String, String, (String) -> Unit) -> Unit = { title, hint, onUnlocked ->
        error.value = null
        prompt.value = Triple(
            title, hint,
            MainScreenCallback.ParentalCallback(activity, StringCallbackAction(0, "", onUnlocked) as () -> Unit, "❌ Incorrect PIN", error, prompt as MutableState<String?>)
        )
    }

    /** Set / change the PIN: MainActionHandler's else branch (the admin-block message, or SET_VERIFY_OLD / SET_NEW). */
    @Suppress("UNCHECKED_CAST")
    fun changePin() = MainActionHandler(state.value, message, mode as MutableState<String>, -1)()

    /** Reset the PIN: confirmed with the PIN (RESET_CONFIRM); a blocked PIN goes straight to the reset, which refuses it. */
    fun resetPin() {
        if (state.value.isPinBlockedByAdmin) MainActionRunnable(activity, activity.sessionStore.currentSession(), 1)() else mode.value = "RESET_CONFIRM"
    }

    /** HOME's channels without the hidden ones, and its categories through CategoryFilter (hidden, 18+, locks). */
    fun visible(channels: List<Channel>): List<Channel> = channels.filterNot { state.value.isChannelHidden(it) }

    fun categories(categories: MutableState<List<Category>>): List<Category> = CategoryFilter(categories, state).filterCategories()

    /** A locked tile: the PIN first (PinPadAction kind 1), then [play]. */
    fun openLocked(channel: Channel, play: (Channel) -> Unit) = PinPadAction(1, channel, unlockThen, play, state)()

    /** A category's 🔒/🔓: a locked one is unlocked with the PIN (MainActionRunnable 2), any other is locked. */
    fun toggleCategoryLock(category: Category) {
        if (category.id in state.value.lockedCategoryIds) {
            unlockThen("Unlock ${category.name}", "Enter 4-digit PIN") { MainActionRunnable(activity, category, 2)() }
        } else {
            activity.parentalControls.setCategoryLocked(true, category.id, category.name)
        }
    }

    /** A category's 🗑: hidden until restored from the locked & hidden items. */
    fun hideCategory(category: Category) {
        activity.parentalControls.setCategoryHidden(true, category.id, category.name)
        Toast.makeText(activity, "🙈 Hidden folder: ${category.name} (Restore in Settings)", Toast.LENGTH_SHORT).show()
    }
}

@Composable
fun MainActivity.rememberParental(): ParentalUi {
    val ui = remember { ParentalUi(this) }
    LaunchedEffect(Unit) { parentalControls.state.collect { ui.state.value = it } }
    return ui
}

/**
 * Writes a new custom PIN (source "user"), then reports it to the server (/device/pin), whose answer sets the
 * PIN's revision and source (PinSyncCallback kind 1).
 */
fun MainActivity.setNewPin(pin: String) {
    val controls = parentalControls
    controls.pinCustomized = true
    controls.prefs.edit().putString("parental_pin_4digit", pin).putBoolean("parental_pin_customized", true)
        .putString("parental_pin_source", "user").apply()
    controls.onPinChanged()
    Toast.makeText(this, "✅ New PIN saved", Toast.LENGTH_SHORT).show()
    val revision = controls.prefs.getInt("parental_pin_revision", 0)
    adSessionManager.reportPinChangeToServer(pin, "set", revision, sessionStore.currentSession()?.username.orEmpty()) { ok, message, sync ->
        PinSyncCallback(this, 1)(ok, message, sync)
    }
}

private val modeTitles = mapOf(
    "UNLOCK_SESSION" to "Unlock Session",
    "OPEN_MANAGE" to "Locked & Hidden Items",
    "SET_VERIFY_OLD" to "Enter Current PIN",
    "SET_NEW" to "Set New PIN",
    "DISABLE_ADULT_LOCK" to "Turn Off Adult Lock",
    "UNHIDE_ADULT" to "Show Adult Content",
    "RESET_CONFIRM" to "Reset PIN",
)

/**
 * The parental panel of SETTINGS (ParentalPinSection): the 18+ lock and hide rows (AdultLockAction: turning either
 * off asks for the PIN), unlock session / lock now (PinPadAction 4, MainActivityAction 6), set or change the PIN
 * (MainActionHandler's else branch), reset the PIN (RESET_CONFIRM), the locked & hidden items (PinPadAction 5) and
 * the administrator status check (MainActivityAction 9).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainActivity.ParentalSection(ui: ParentalUi) {
    val s = ui.state.value
    val count = s.lockedCategoryIds.size + s.hiddenCategoryIds.size + s.lockedChannelIds.size + s.hiddenChannelIds.size
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        UiComponents.FocusableButton(Modifier.fillMaxWidth(), { AdultLockAction(s, PlayerActionHandler(5, this@ParentalSection), ui.target, ui.mode, 0)() }) {
            AdultLockToggleRow(s)
        }
        UiComponents.FocusableButton(Modifier.fillMaxWidth(), { AdultLockAction(s, PlayerActionHandler(6, this@ParentalSection), ui.target, ui.mode, 1)() }) {
            HideAdultToggleRow(s)
        }
        UiComponents.FocusableButton(onClick = {
            if (s.isSessionUnlocked) MainActivityAction(this@ParentalSection, 6)() else PinPadAction(4, s, ui.mode, {}, ui.target)()
        }) { SessionLockLabel(s) }
        UiComponents.FocusableButton(onClick = { ui.changePin() }) { PinActionLabel(s) }
        UiComponents.FocusableButton(onClick = { ui.resetPin() }) { Text("♻ Reset PIN to Default", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold) }
        UiComponents.FocusableButton(onClick = { PinPadAction(5, s, ui.target, ui.mode, ui.manage)() }) {
            Text("🔒 Locked & Hidden Items ($count)", color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        }
        // UiComponents.FocusableButton through its restart lambda, SectionContent (12dp corners, default colour), holding
        // FocusableCardContent's card with its label (CardLabel).
        val adminLabel: @Composable BoxScope.(Boolean) -> Unit = { FocusableCardContent.focusedCard(this, it) }
        CompiledContent(SectionContent(Modifier, MainActivityAction(this@ParentalSection, 9), null, 0L, 12f, compiledLambda(adminLabel), 0, 0b1100))
        ui.message.value?.let { Text(it, color = Color(0xFFFCA5A5), fontSize = 11.sp) }
    }
}

/**
 * The parental dialogs of one screen: the PIN dialog of the current mode (PinActionHandler), the titled prompt,
 * the locked & hidden items (PlayerActionHandler 8-11, MainActivityAction 7) and a channel's PIN actions.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainActivity.ParentalDialogs(ui: ParentalUi, onPlay: (Channel) -> Unit = {}) {
    val s = ui.state.value
    val mode = ui.mode.value as String?
    if (mode != null) key(mode) {
        val handler = PinActionHandler(
            mode, { PlayerActionHandler(4, this@ParentalDialogs)(it) as Boolean }, { setNewPin(it) },
            { PlayerActionHandler(7, this@ParentalDialogs)(it) as Boolean },
            { PlayerActionHandler(5, this@ParentalDialogs)(it) }, { PlayerActionHandler(6, this@ParentalDialogs)(it) },
            { MainActionRunnable(this@ParentalDialogs, sessionStore.currentSession(), 1)() },
            ui.error, ui.mode as MutableState<String?>, ui.manage
        )
        PinEntryDialog(
            modeTitles[mode] ?: mode, if (mode == "SET_NEW") "Enter new 4-digit PIN" else "Enter 4-digit PIN",
            s.isCustomPinSet, s.isPinBlockedByAdmin, s.pinSource, s.defaultPin, mode == "SET_NEW", ui.error.value, handler,
            { ui.mode.value = null; ui.error.value = null }
        )
    }
    ui.prompt.value?.let { (title, hint, onPin) ->
        PinEntryDialog(
            title, hint, s.isCustomPinSet, s.isPinBlockedByAdmin, s.pinSource, s.defaultPin, false, ui.error.value, onPin,
            { ui.prompt.value = null; ui.error.value = null }
        )
    }
    if (ui.manage.value) {
        // AppHelpers.LockedItemsDialog through its restart lambda.
        CompiledContent(CategoryGroupContent(
            s.lockedCategoryIds, s.hiddenCategoryIds, s.lockedChannelIds, s.hiddenChannelIds, s.itemLabels,
            { it: String -> PlayerActionHandler(8, this@ParentalDialogs)(it) }, { it: String -> PlayerActionHandler(9, this@ParentalDialogs)(it) },
            { it: String -> PlayerActionHandler(10, this@ParentalDialogs)(it) }, { it: String -> PlayerActionHandler(11, this@ParentalDialogs)(it) },
            MainActivityAction(this, 7), { ui.manage.value = false }, 0, 0
        ))
    }
    ui.actions.value?.let { channel -> ChannelPinActions(ui, channel, onPlay) }
}

/**
 * A channel's PIN actions, AppHelpers.ChannelActionsSheet (ChannelActionsDialogContent variant 1 in a dialog): play, favourite
 * (ChannelLaunchTask 0), lock / unlock with the PIN (MainActionHandler 0), hide / unhide (PlayerActionHandler 0/11).
 */
@Composable
private fun MainActivity.ChannelPinActions(ui: ParentalUi, channel: Channel, onPlay: (Channel) -> Unit) {
    val s = ui.state.value
    val locked = channel.id in s.lockedChannelIds
    val hidden = channel.id in s.hiddenChannelIds
    val close = { ui.actions.value = null }
    val scope = rememberCoroutineScope()
    // AppHelpers.ChannelActionsSheet through its restart lambda (flags first, the five actions, then the channel).
    CompiledContent(ChannelItemContent(
        0, { close(); onPlay(channel) }, { ChannelLaunchTask(mutableStateOf(channel), scope, this@ChannelPinActions)() },
        { MainActionHandler(this@ChannelPinActions, channel, ui.askPin, 0)() },
        { if (hidden) PlayerActionHandler(11, this@ChannelPinActions)(channel.id) else PlayerActionHandler(0, this@ChannelPinActions)(channel) },
        close, channel, locked, hidden
    ))
}
