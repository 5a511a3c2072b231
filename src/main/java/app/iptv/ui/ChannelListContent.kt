/*
 * Draws either a channel list panel or a single action button, depending on which constructor
 * built the object. The list constructor sets kind to 0 and stores the items, the selected name, a
 * select handler and a shared state. For that kind, invoke emits a column holding a header row
 * with a count label and a button, then a spacer and a lazy column of the items. The callback
 * constructor sets kind to 1, and invoke emits one focusable button whose remembered action wraps
 * the callback and three states. The untyped fields are cast back per kind, so they must match the
 * constructor used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.iptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.render.*
import app.iptv.ui.actions.CallbackAction
import app.iptv.ui.actions.ChannelListItems
import app.text.Strings
import app.ui.settings.UiComponents

class ChannelListContent : (Composer, Int) -> Unit {
    /**
     * Only the two constructors set this, to 0 for the list panel or to 1 for the single button.
     */
    val kind: Int
    val source: Any?
    val state: MutableState<*>
    /**
     * A String naming the selected item in kind 0, a MutableState in kind 1. The handler field
     * likewise holds the select function in kind 0 and a MutableState in kind 1.
     */
    val current: Any?
    val handler: Any?

    constructor(callback: Function2<*, *, *>, state: MutableState<*>, current: MutableState<*>, handler: MutableState<*>) {
        kind = 1
        source = callback
        this.state = state
        this.current = current
        this.handler = handler
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The panel is skipped only when the two low bits of changed equal 2 and the
                // composer is skipping. Any other value recomposes the whole panel.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val columnModifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding().padding(14.dp)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Column node: create it on first composition, reuse it afterwards
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only on insert or when it differs from
                    // the remembered one. The remembered value is refreshed at the same time, so
                    // an unchanged hash causes no node write.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash); composer.apply(columnHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                    val rowModifier = Modifier.fillMaxWidth(1.0f)
                    // The header row spreads its children to both ends and centres them
                    // vertically, with the count label first and the button last.
                    val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    // Header row node
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash); composer.apply(rowHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    // This cast holds only in kind 0. items.size feeds the label, so an empty list
                    // passes 0 into it.
                    val items = source as List<*>
                    CompiledText.text(
                        Strings.concat("\ud83d\udcfa CHANNELS (", items.size, ")"), null, UiComponents.colorPrimary,
                        14.sp, null, FontWeight.Black, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 131026,
                    )
                    val buttonModifier = Modifier.size(32.dp)
                    composer.startReplaceGroup(-2035842323)
                    var action = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The header action is built once and never rebuilt. Because state is not
                    // compared, a later state object leaves the button acting on the first one.
                    if (action === empty) {
                        action = StateAction(state, 11)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    UiComponents.FocusableButton(
                        buttonModifier, action as () -> Unit, null, 0L, 16f, ChannelSingletons.headerButtonContent,
                        composer, 221238, 12,
                    )
                    // Closes the header row node, so the spacer and the list below become children
                    // of the column rather than of the row.
                    composer.endNode()
                    spacer(composer, Modifier.height(10.dp))
                    // A weight of 1 with fill set to true gives the list all the height left in
                    // the column after the header row and the 10 dp spacer.
                    val listModifier = with(ColumnScopeInstance) { Modifier.weight(1f, true) }
                    val spacing = Arrangement.spacedBy(6.dp)
                    composer.startReplaceGroup(-1253926352)
                    // items are compared with changedInstance, while selected and onSelect use
                    // changed. A change in any of them, or an empty slot, rebuilds ChannelListItems. A
                    // new state alone keeps the old content.
                    val itemsChanged = composer.changedInstance(items)
                    val selected = current as String
                    // The or here is not short-circuiting, so every changed call runs on each pass
                    // and the composer's slot reads stay in the same order.
                    val selectedChanged = itemsChanged or composer.changed(selected)
                    val onSelect = handler as Function1<*, *>
                    val anyChanged = selectedChanged or composer.changed(onSelect)
                    var content = composer.rememberedValue()
                    if (anyChanged || content === empty) {
                        content = ChannelListItems(items, selected, onSelect, state)
                        composer.updateRememberedValue(content)
                    }
                    composer.endReplaceGroup()
                    CompiledLazyColumn.lazyColumn(
                        listModifier, null, null, false, spacing, null, null, false, content as (LazyListScope) -> Unit,
                        composer, 24576, 238,
                    )
                    // Closes the outer column node opened at the start of this branch.
                    composer.endNode()
                }
            }
            else -> {
                // Same skip rule as kind 0: only a skipping composer with 2 in the two low bits of
                // changed skips the button.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(244168108)
                    val callback = source as Function2<*, *, *>
                    val callbackChanged = composer.changed(callback)
                    var action = composer.rememberedValue()
                    // Only a new callback rebuilds the action. The three states are not compared,
                    // so passing new states with the same callback keeps the old action.
                    if (callbackChanged || action === Composer.Empty) {
                        // The constructor stored the states as state, current and handler, and
                        // they are passed on in that order as first, second and third.
                        val third = handler as MutableState<*>
                        val first = state
                        val second = current as MutableState<*>
                        action = CallbackAction(callback, first, second, third, 6)
                        composer.updateRememberedValue(action)
                    }
                    composer.endReplaceGroup()
                    UiComponents.FocusableButton(
                        null, action as () -> Unit, null, 0L, 8f, LinkSingletons.actionButtonContent, composer, 221184, 13,
                    )
                }
            }
        }
    }

    /**
     * Builds the list panel: kind 0, with current holding the selected String and handler the
     * select function.
     */
    constructor(items: List<*>, selected: String, onSelect: Function1<*, *>, state: MutableState<*>) {
        kind = 0
        source = items
        current = selected
        handler = onSelect
        this.state = state
    }
}
