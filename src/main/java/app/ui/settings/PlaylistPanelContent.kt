/*
 * Draws four parts of the playlist panel from one callable class whose two untyped fields are cast
 * differently per variant. Variant 0 is a button shown when a list has entries, and 1 is the empty
 * or error state with a retry action. Variant 2 is the category header with a count and a small
 * action button, and any other value is a username and password form bound to two mutable states.
 * What source and input must hold therefore depends on variant, and a value of the wrong type
 * fails at its cast. Variant 2 and the form cache their event handlers in remembered slots, so the
 * same handler instance is reused across recompositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.ScreenStateAction
import app.home.StateSetter
import app.iptv.ui.ComposableSingletons
import app.iptv.ui.ViewSettingKeys
import app.render.spacer

// Playlist panel parts; variant picks which part is drawn from source and input.
class PlaylistPanelContent(
    @JvmField val source: Any?,
    @JvmField val input: Any?,
    @JvmField val variant: Int,
) : (Composer, Int) -> Unit {
    /**
     * Every branch starts with the same skip test: when the two low bits of changed equal 2 and
     * the composer is skipping, the branch returns and the previous output stays.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // source must be a List here. An empty list emits nothing, so the button appears
                // only once at least one entry exists, and input is its click action.
                if (!(source as List<*>).isEmpty()) {
                    val colors = ButtonDefaults.buttonColors(colorWarm, composer)
                    Button(input as () -> Unit, null, false, null, colors, null, null, null, null, AppUpdateManager.buttonContent, composer, 805306368, 494)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The column is centered horizontally with 10dp between children, and the same
                // spacing value is passed on to ActionButton below.
                val modifier = Modifier.fillMaxWidth(1.0f).padding(18.dp)
                val spacing = 10.dp
                val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(spacing), Alignment.CenterHorizontally, composer, 54)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // source doubles as the error text. Null means no error, so the heading and body
                // fall back to the empty-playlist wording. A message such as "timeout" selects the
                // sync error heading and shows "timeout" as the body.
                val error = source as String?
                Text(if (error != null) "\u26a0\ufe0f PLAYLIST SYNC ERROR" else "\ud83d\udce1 NO CHANNELS LOADED YET", null, colorHighlight, 13.sp, null, FontWeight.Black, null, 0.8.sp, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782976, 0, 130898)
                Text(error ?: "Tap Retry Sync below to fetch the latest live channels & categories from the server.", null, Color(4294888138L), 12.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058)
                // input must be the retry action here; a null or non-function value fails at this
                // cast.
                ActionButton(Modifier.height(42.dp), input as () -> Unit, null, Color.White, spacing, ComposableSingletons.retryButtonContent, composer, 224262, 4)
                composer.endNode()
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = Modifier.fillMaxWidth(1.0f)
                // The row uses SpaceBetween. The title below takes weight 1, so it fills the
                // leftover width and pushes the 32dp button to the end.
                val measurePolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The title counts the entries of source, so a list of 3 categories gives a title
                // ending in "(3)".
                val title = "\ud83d\udcc1 Categories & Folders (" + (source as List<*>).size + ")"
                Text(title, with(RowScopeInstance) { Modifier.weight(1.0f) }, colorHighlight, 16.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120784)
                val buttonModifier = Modifier.size(32.dp)
                // The handler is built from the state in input only on this group's first
                // composition, while the slot still holds Composer.Empty. The cached instance is
                // reused afterwards, even if a later call passes a different state.
                composer.startReplaceGroup(-281536499)
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = ScreenStateAction(input as MutableState<*>, 21)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                ActionButton(buttonModifier, onClick, null, 0L, 16.dp, ComposableSingletons.headerButtonContent, composer, 221238, 12)
                composer.endNode()
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = Modifier.fillMaxWidth(1.0f)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                Text("Enter your VIP IPTV account credentials to immediately unlock uncompressed streams and disable all advertisements.",
                    null, colorOnSurface, 12.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3462, 0, 131058)
                spacer(composer, Modifier.height(14.dp))
                // source holds the username state. Reading value during composition subscribes
                // this branch to it, so a change to the state recomposes the field with the new
                // text.
                val usernameState = source as MutableState<String>
                val username = usernameState.value
                val fieldHeight = 52.dp
                val usernameModifier = Modifier.fillMaxWidth(1.0f).height(fieldHeight)
                val usernameColors = OutlinedTextFieldDefaults.colors(colorText, colorText, 0L, 0L, colorHighlight, colorMid, composer, 2147477500)
                // Each field's change handler is remembered under its own group key, so the
                // username and password handlers occupy separate slots. Each handler is built from
                // its matching state only once.
                composer.startReplaceGroup(-1665099188)
                var rememberedUsername = composer.rememberedValue()
                if (rememberedUsername === Composer.Empty) {
                    rememberedUsername = StateSetter(usernameState, 9)
                    composer.updateRememberedValue(rememberedUsername)
                }
                val onUsernameChange = rememberedUsername as (String) -> Unit
                composer.endReplaceGroup()
                OutlinedTextField(username, onUsernameChange, usernameModifier, false, false, null, null, ViewSettingKeys.usernamePlaceholder, null, null, null, null, null, false,
                    null, null, null, true, 0, 0, null, null, usernameColors, composer, 12583344, 12582912, 0, 4063096)
                spacer(composer, Modifier.height(10.dp))
                // input holds the password state. The text is kept as entered, and only its
                // display is masked through the transformation below.
                val passwordState = input as MutableState<String>
                val password = passwordState.value
                // A new transformation object is created on every recomposition; it only affects
                // how the text is drawn.
                val passwordTransformation = PasswordVisualTransformation()
                val passwordModifier = Modifier.fillMaxWidth(1.0f).height(fieldHeight)
                val passwordColors = OutlinedTextFieldDefaults.colors(colorText, colorText, 0L, 0L, colorHighlight, colorMid, composer, 2147477500)
                composer.startReplaceGroup(-1665070836)
                var rememberedPassword = composer.rememberedValue()
                if (rememberedPassword === Composer.Empty) {
                    rememberedPassword = StateSetter(passwordState, 10)
                    composer.updateRememberedValue(rememberedPassword)
                }
                val onPasswordChange = rememberedPassword as (String) -> Unit
                composer.endReplaceGroup()
                OutlinedTextField(password, onPasswordChange, passwordModifier, false, false, null, null, ViewSettingKeys.passwordPlaceholder, null, null, null, null, null, false,
                    passwordTransformation, null, null, true, 0, 0, null, null, passwordColors, composer, 12583344, 12582912, 0, 4046712)
                // Closes the column opened above; the intro text, both spacers and both fields are
                // its children.
                composer.endNode()
            }
        }
    }
}
