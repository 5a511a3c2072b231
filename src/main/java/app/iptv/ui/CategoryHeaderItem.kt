package app.iptv.ui

import I.a
import U.a
import app.iptv.ui.actions.CategoryLabel
import app.iptv.ui.actions.ItemClickAction
import app.render.B
import app.render.K
import app.render.O
import app.render.T
import app.render.d0
import app.render.f
import app.render.p
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.Category

class CategoryHeaderItem(
    val onClick: Function1<*, *>,
    val state: I.g0_2,
    val category: Category?,
) : (u.c_2, I.m_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: u.c_2, composer: I.m_2, changed: Int) {
        val impl = composer as I.q_2
        // The mask tests two bits. The pass is skipped only when, of those two, just 16 is set and
        // impl.B() returns true.
        if ((changed and 0x11) == 16 && impl.B()) {
            impl.O()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.g(
                androidx.compose.foundation.layout.c_2.d(U.l_2.a, 1.0f),
                0.0f,
                3f,
                1,
            )
            impl.T(1829125717)
            val onClick = this.onClick
            val clickChanged = impl.f(onClick)
            var action = impl.K()
            // The action is rebuilt only when onClick changes. state is not compared.
            if (clickChanged || action === I.l_2.a) {
                action = ItemClickAction(onClick, state, 4)
                impl.d0(action)
            }
            impl.p(false)
            UiComponents.FocusableButton(
                modifier, action as () -> Unit, null, 0L, 8f, Q.b_2.b(789718818, CategoryLabel(3, category), impl),
                impl, 221190, 12,
            )
        }
    }
}
