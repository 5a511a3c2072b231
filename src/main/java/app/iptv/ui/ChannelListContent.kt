@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.iptv.ui

import I.a
import U.a
import U.o
import U.q
import F0.l
import r0.b
import r0.c
import r0.d
import r0.e
import r0.f
import t.c
import t.f
import app.render.*
import app.iptv.ui.actions.CallbackAction
import app.iptv.ui.actions.ChannelListItems
import app.text.Strings
import app.ui.settings.UiComponents

/**
 * Two constructors fill the same four fields with different meanings. Kind 0 holds a channel list,
 * a selected String and a select handler. Kind 1 holds a callback and three states. invoke casts
 * each field by kind, so a field of the wrong type throws.
 */
class ChannelListContent : (I.m_2, Int) -> Unit {
    val kind: Int
    val source: Any?
    val state: I.g0_2
    val current: Any?
    val handler: Any?

    constructor(callback: Function2<*, *, *>, state: I.g0_2, current: I.g0_2, handler: I.g0_2) {
        kind = 1
        source = callback
        this.state = state
        this.current = current
        this.handler = handler
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: I.m_2, changed: Int) {
        when (kind) {
            0 -> {
                val impl = composer as I.q_2
                if ((changed and 3) == 2 && impl.B()) {
                    impl.O()
                } else {
                    val modifier = U.l_2.a
                    val columnModifier = androidx.compose.foundation.layout.b_2.e(
                        t.c_2.f(t.c_2.g(androidx.compose.foundation.layout.c_2.c)),
                        14f,
                    )
                    val columnPolicy = t.t_2.a(t.j_2.c, U.b_2.q, composer, 0)
                    val columnHash = impl.P
                    val columnLocals = impl.m()
                    val columnMaterialized = U.a_2.d(composer, columnModifier)
                    val constructor = r0.i_2.b
                    // Column node: create it on first composition, reuse it afterwards
                    impl.X()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.g0()
                    }
                    val setMeasurePolicy = r0.i_2.e
                    I.d_2.Y(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = r0.i_2.d
                    I.d_2.Y(setLocals, composer, columnLocals)
                    val setHash = r0.i_2.f
                    if (impl.O || impl.K() != columnHash) {
                        impl.d0(columnHash); impl.apply(columnHash, setHash)
                    }
                    val setModifier = r0.i_2.c
                    I.d_2.Y(setModifier, composer, columnMaterialized)
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                    val rowPolicy = t.Q_2.a(t.j_2.f, U.b_2.o, composer, 54)
                    val rowHash = impl.P
                    val rowLocals = impl.m()
                    val rowMaterialized = U.a_2.d(composer, rowModifier)
                    // Header row node
                    impl.X()
                    if (impl.O) {
                        impl.l(constructor)
                    } else {
                        impl.g0()
                    }
                    I.d_2.Y(setMeasurePolicy, composer, rowPolicy)
                    I.d_2.Y(setLocals, composer, rowLocals)
                    if (impl.O || impl.K() != rowHash) {
                        impl.d0(rowHash); impl.apply(rowHash, setHash)
                    }
                    I.d_2.Y(setModifier, composer, rowMaterialized)
                    // source must be a List here. The header counts it, so 12 items give a title
                    // ending in "(12)".
                    val items = source as List<*>
                    F.h1_2.a(
                        Strings.concat("\ud83d\udcfa CHANNELS (", items.size, ")"), null, UiComponents.colorPrimary,
                        t2.w_2.A(14), null, F0.k_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 131026,
                    )
                    val buttonModifier = androidx.compose.foundation.layout.c_2.l(modifier, 32f)
                    impl.T(-2035842323)
                    // Built once and reused. state is not compared afterwards.
                    var action = impl.K()
                    val empty = I.l_2.a
                    if (action === empty) {
                        action = StateAction(state, 11)
                        impl.d0(action)
                    }
                    impl.p(false)
                    UiComponents.FocusableButton(
                        buttonModifier, action as () -> Unit, null, 0L, 16f, ChannelSingletons.headerButtonContent,
                        composer, 221238, 12,
                    )
                    // Closes the header row only. The column stays open for the spacer and the
                    // list.
                    impl.p(true)
                    t.c_2.b(composer, androidx.compose.foundation.layout.c_2.f(modifier, 10f))
                    val listModifier = t.w_2.b()
                    val spacing = t.g(6f)
                    impl.T(-1253926352)
                    // items are compared with h, while selected and onSelect use f. A change in
                    // any of them, or an empty slot, rebuilds ChannelListItems. A new state alone
                    // keeps the old content.
                    val itemsChanged = impl.h(items)
                    val selected = current as String
                    val selectedChanged = itemsChanged or impl.f(selected)
                    val onSelect = handler as Function1<*, *>
                    val anyChanged = selectedChanged or impl.f(onSelect)
                    var content = impl.K()
                    if (anyChanged || content === empty) {
                        content = ChannelListItems(items, selected, onSelect, state)
                        impl.d0(content)
                    }
                    impl.p(false)
                    j0.c_2.d(
                        listModifier, null, null, false, spacing, null, null, false, content as (u.f_2) -> Unit,
                        composer, 24576, 238,
                    )
                    // Closes the outer column opened at the start of this branch.
                    impl.p(true)
                }
            }
            else -> {
                val impl = composer as I.q_2
                if ((changed and 3) == 2 && impl.B()) {
                    impl.O()
                } else {
                    impl.T(244168108)
                    val callback = source as Function2<*, *, *>
                    val callbackChanged = impl.f(callback)
                    var action = impl.K()
                    // Rebuilt only when callback changes or the slot is empty. The three states
                    // are not compared, so replacing only a state keeps the old action.
                    if (callbackChanged || action === I.l_2.a) {
                        val third = handler as I.g0_2
                        val first = state
                        val second = current as I.g0_2
                        action = CallbackAction(callback, first, second, third, 6)
                        impl.d0(action)
                    }
                    impl.p(false)
                    UiComponents.FocusableButton(
                        null, action as () -> Unit, null, 0L, 8f, LinkSingletons.actionButtonContent, impl, 221184, 13,
                    )
                }
            }
        }
    }

    constructor(items: List<*>, selected: String, onSelect: Function1<*, *>, state: I.g0_2) {
        kind = 0
        source = items
        current = selected
        handler = onSelect
        this.state = state
    }
}
