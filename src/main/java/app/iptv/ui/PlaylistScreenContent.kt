/*
 * Renders one piece of the playlist screens, picked by screenIndex: either a button that fires a
 * stored action, or a column with an instruction text and a URL field. Every branch shares
 * urlState. The actions and the field's change handler are built from it once, remembered in the
 * composer slot and reused on later passes. Each branch checks whether it may skip, opens a
 * replace group with its own key, fills the slot if it is empty, closes the group, then emits its
 * button or column. The two column branches differ only in wording, placeholder, group key and
 * setter code.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import app.render.*
import app.home.ScreenStateAction
import app.home.StateSetter
import app.ui.settings.UiComponents

/**
 * screenIndex is fixed per instance, so one object always draws the same branch. Values 0 to 8
 * have their own branch, and any other value, negative ones included, draws the second URL column.
 */
class PlaylistScreenContent(
    val urlState: MutableState<Any?>,
    val screenIndex: Int,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The bare Modifier starts every modifier chain below, so each branch builds its modifiers
        // from nothing.
        val modifier = Modifier
        // Read once and compared by identity in every branch to tell a fresh slot from a stored
        // object.
        val empty = Composer.Empty
        when (screenIndex) {
            0 -> {
                // impl is the same composer under another name, and every call in this branch goes
                // through it.
                val impl = composer
                // Skip when the parent reports that nothing changed
                if ((changed and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                    // Returning leaves invoke at once, so no group is opened and nothing else in
                    // the branch runs.
                    return
                }
                // startReplaceGroup opens a group keyed by this literal, and the endReplaceGroup() below must close it. The
                // key has to differ from every other branch's key, so a copied branch needs a new
                // literal.
                impl.startReplaceGroup(804431886)
                // The callback is built only while the slot still holds the empty marker, and updateRememberedValue
                // stores it, so later passes reuse the same object. urlState is never compared, so
                // the stored callback keeps the state it was first built with.
                var action = impl.rememberedValue()
                if (action === empty) {
                    action = ScreenStateAction(urlState, 20)
                    impl.updateRememberedValue(action)
                }
                impl.endReplaceGroup()
                // The button gets no modifier and the remembered action. Its label comes from a
                // shared content object.
                UiComponents.FocusableButton(
                    null, action as () -> Unit, null, 0L, 10f, PlaylistSingletons.buttonContent, impl, 221232, 13,
                )
            }
            1 -> {
                val impl = composer
                if ((changed and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                impl.startReplaceGroup(-1901889624)
                var action = impl.rememberedValue()
                if (action === empty) {
                    // The code 27, against 20 in branch 0, is the only difference between the two
                    // stored ScreenStateAction objects.
                    action = ScreenStateAction(urlState, 27)
                    impl.updateRememberedValue(action)
                }
                impl.endReplaceGroup()
                // An outlined button with a 1 dp border in the outline colour. The border object
                // is created on each pass, while the action is the remembered one.
                CompiledButton.outlinedButton(
                    action as () -> Unit, null, false, null, null, null, BorderStroke(1f.dp, UiComponents.colorOutline), null,
                    null, PlaylistDialogSingletons.outlinedButtonContent, impl, 806879238, 446,
                )
            }
            2 -> {
                val impl = composer
                if ((changed and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                // The column spans the full width and stacks its children from the top: the text,
                // a 10 dp gap, then the field.
                val columnModifier = modifier.fillMaxWidth(1.0f)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                // materialize resolves the column modifier against the current composition before
                // it is set on the node.
                val materialized = composer.materialize(columnModifier)
                val constructor = ComposeUiNode.Constructor
                // Column node: create it on first composition, reuse it afterwards
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                // Measure policy and locals go through Updater.set, which writes to the node only
                // on insert or when the value differs from the one it remembered.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The hash is written on first creation, when impl.inserting is true, or when the stored
                // value differs from impl.compoundKeyHash read above. An unchanged hash causes no write.
                if (impl.inserting || impl.rememberedValue() != hash) {
                    Updater<ComposeUiNode>(impl).set(hash, setHash)
                }
                // The modifier is set after policy, locals and hash, and before any child is
                // composed.
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                CompiledText.text(
                    "Paste any HTTP/HTTPS .m3u or .m3u8 playlist URL below:", null, UiComponents.colorOnSurface,
                    12.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0,
                    131058,
                )
                spacer(composer, modifier.height(10f.dp))
                // The field shows urlState.value as its text, so the state must hold a String. A
                // null or any other type fails this cast.
                val value = urlState.value as String
                val fieldModifier = modifier
                    .fillMaxWidth(1.0f)
                    .height(52f.dp)
                val containerColor = UiComponents.colorSurface
                // The same surface colour is passed twice, so those first two colour slots of the
                // field match.
                val colors = CompiledTextField.colors(
                    containerColor, containerColor, 0L, 0L, UiComponents.colorPrimary, UiComponents.colorOutline,
                    composer, 2147477500,
                )
                impl.startReplaceGroup(690289471)
                var onValueChange = impl.rememberedValue()
                // Built once and reused, so the field keeps the same change handler across passes.
                // The code 8 here, against 11 in the last branch, is what sets the two setters
                // apart.
                if (onValueChange === empty) {
                    onValueChange = StateSetter(urlState, 8)
                    impl.updateRememberedValue(onValueChange)
                }
                impl.endReplaceGroup()
                // Only value and the remembered handler vary from pass to pass here. The
                // placeholder comes from a shared object and the colours from the call above.
                CompiledTextField.outlinedTextField(
                    value, onValueChange as (String) -> Unit, fieldModifier, false, false, null, null,
                    PlaylistDialogSingletons.urlPlaceholder, null, null, null, null, null, false, null, null, null,
                    true, 0, 0, null, null, colors, composer, 12583344, 12582912, 0, 4063096,
                )
                // endNode() closes the column node opened by startReusableNode(). Without it the node nesting is
                // left unbalanced for everything composed after.
                impl.endNode()
            }
            3 -> {
                val impl = composer
                if ((changed and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                // Branches 3 to 8 share one shape: a skip check, an action remembered only when
                // the slot is empty, then a single button. They differ in group key, code, button
                // kind and label content.
                impl.startReplaceGroup(-40910451)
                var action = impl.rememberedValue()
                if (action === empty) {
                    // Branches 3 to 8 store a StateAction (also a ScreenStateAction). The codes 8,
                    // 9, 10, 14, 20 and 21 are the only differences between their stored actions.
                    action = StateAction(urlState, 8)
                    impl.updateRememberedValue(action)
                }
                impl.endReplaceGroup()
                // A focusable button with the remembered action and a shared label. Its fifth
                // argument is 8f here and in branch 7, but 10f in branch 0.
                UiComponents.FocusableButton(
                    null, action as () -> Unit, null, 0L, 8f, ChannelSingletons.buttonContent, impl, 221232, 13,
                )
            }
            4 -> {
                val impl = composer
                if ((changed and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                impl.startReplaceGroup(-40745776)
                var action = impl.rememberedValue()
                if (action === empty) {
                    action = StateAction(urlState, 9)
                    impl.updateRememberedValue(action)
                }
                impl.endReplaceGroup()
                // A filled button in the accent colour, with the colours object requested from the
                // composer on each pass. Branches 4, 5 and 6 differ only in group key, code and
                // label content.
                CompiledButton.button(
                    action as () -> Unit, null, false, null, CompiledButton.buttonColors(UiComponents.colorAccent, impl), null, null, null,
                    null, ChannelSingletons.firstOptionContent, impl, 805306374, 494,
                )
            }
            5 -> {
                val impl = composer
                if ((changed and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                impl.startReplaceGroup(-40640946)
                var action = impl.rememberedValue()
                if (action === empty) {
                    action = StateAction(urlState, 10)
                    impl.updateRememberedValue(action)
                }
                impl.endReplaceGroup()
                CompiledButton.button(
                    action as () -> Unit, null, false, null, CompiledButton.buttonColors(UiComponents.colorAccent, impl), null, null, null,
                    null, ChannelSingletons.secondOptionContent, impl, 805306374, 494,
                )
            }
            6 -> {
                val impl = composer
                if ((changed and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                impl.startReplaceGroup(-41187729)
                var action = impl.rememberedValue()
                if (action === empty) {
                    action = StateAction(urlState, 14)
                    impl.updateRememberedValue(action)
                }
                impl.endReplaceGroup()
                CompiledButton.button(
                    action as () -> Unit, null, false, null, CompiledButton.buttonColors(UiComponents.colorAccent, impl), null, null, null,
                    null, ChannelSingletons.thirdOptionContent, impl, 805306374, 494,
                )
            }
            7 -> {
                val impl = composer
                if ((changed and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                impl.startReplaceGroup(244205138)
                var action = impl.rememberedValue()
                if (action === empty) {
                    action = StateAction(urlState, 20)
                    impl.updateRememberedValue(action)
                }
                impl.endReplaceGroup()
                // Same focusable button as in branch 3, with the link label in place of the
                // channel one.
                UiComponents.FocusableButton(
                    null, action as () -> Unit, null, 0L, 8f, LinkSingletons.buttonContent, impl, 221232, 13,
                )
            }
            8 -> {
                val impl = composer
                if ((changed and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                impl.startReplaceGroup(244306739)
                var action = impl.rememberedValue()
                if (action === empty) {
                    action = StateAction(urlState, 21)
                    impl.updateRememberedValue(action)
                }
                impl.endReplaceGroup()
                // Unlike branch 1, this outlined button passes no border of its own.
                CompiledButton.outlinedButton(
                    action as () -> Unit, null, false, null, null, null, null, null, null,
                    LinkSingletons.outlinedButtonContent, impl, 805306374, 510,
                )
            }
            else -> {
                val impl = composer
                if ((changed and 3) == 2 && impl.skipping) {
                    impl.skipToGroupEnd()
                    return
                }
                // Same column as in branch 2. Only the group keys, the wording, the placeholder
                // and the setter code differ.
                val columnModifier = modifier.fillMaxWidth(1.0f)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val hash = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val constructor = ComposeUiNode.Constructor
                // Column node: create it on first composition, reuse it afterwards
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                // Policy, locals, hash and modifier are written in the same order as in branch 2.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hash) {
                    Updater<ComposeUiNode>(impl).set(hash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                CompiledText.text(
                    "Paste any HTTP/HTTPS .m3u or .m3u8 link below (partner ads remain active unless VIP/Whitelisted):",
                    null, UiComponents.colorOnSurface, 12.sp, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 3462, 0, 131058,
                )
                spacer(composer, modifier.height(10f.dp))
                // As in branch 2, urlState.value must be a String here, or the cast fails before
                // the field is drawn.
                val value = urlState.value as String
                val fieldModifier = modifier
                    .fillMaxWidth(1.0f)
                    .height(52f.dp)
                val containerColor = UiComponents.colorSurface
                val colors = CompiledTextField.colors(
                    containerColor, containerColor, 0L, 0L, UiComponents.colorPrimary, UiComponents.colorOutline,
                    composer, 2147477500,
                )
                impl.startReplaceGroup(-1664951283)
                var onValueChange = impl.rememberedValue()
                if (onValueChange === empty) {
                    // Code 11 here, against 8 in branch 2, is the only difference between the two
                    // stored setters.
                    onValueChange = StateSetter(urlState, 11)
                    impl.updateRememberedValue(onValueChange)
                }
                impl.endReplaceGroup()
                CompiledTextField.outlinedTextField(
                    value, onValueChange as (String) -> Unit, fieldModifier, false, false, null, null,
                    LinkSingletons.linkPlaceholder, null, null, null, null, null, false, null, null, null, true, 0, 0,
                    null, null, colors, composer, 12583344, 12582912, 0, 4063096,
                )
                // Closes the column node opened above, after the text, spacer and field have been
                // added as its children.
                impl.endNode()
            }
        }
    }
}
