package app.iptv.ui

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import app.home.MainScreenHandlers
import app.parental.HttpClientInitializer
import app.ui.settings.PlaylistPanelContent
import app.ui.settings.UiComponents
import com.selsatec.iptv.core.domain.model.Category
import java.util.Locale
import kotlin.jvm.internal.k_2

/**
 * One function object backs four content bodies, and kind picks which one runs. Any kind other
 * than 0, 1 or 2 runs the last branch. Each body casts data and extra to its own types, so a
 * mismatch throws ClassCastException. Every branch returns Unit.
 */
class StreamListContent(
    val data: Any?,
    val extra: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // This branch never reads p3, so it has no early return like the other branches.
            0 -> {
                // search field inside a full-width box
                val composer = p2 as I.m_2
                val modifier = b_2.f(c_2.d(U.l_2.a, 1.0f), 16f, 8f)
                val measurePolicy = t.n_2.e(U.b_2.a, false)
                val composerImpl = composer as I.q_2
                val i = composerImpl.P
                val localCompositionData = composerImpl.m()
                val modifierResolved = U.a_2.d(composer, modifier)
                val function0 = r0.i_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(function0)
                } else {
                    composerImpl.g0()
                }
                I.d_2.Y(r0.i_2.e, composer, measurePolicy)
                I.d_2.Y(r0.i_2.d, composer, localCompositionData)
                val function2 = r0.i_2.f
                if (composerImpl.O || composerImpl.K() != i) {
                    k_2.j(i, composerImpl, i, function2)
                }
                I.d_2.Y(r0.i_2.c, composer, modifierResolved)
                // The cast checks only the erased type. A value that is not a String fails at the
                // use below, not here.
                val state = extra as I.g0_2<String>
                val query = state.value
                val fieldModifier = c_2.f(c_2.d(U.l_2.a, 1.0f), 52f)
                val cornerSize = y.e_2.a(23)
                val searchBarBorder = UiComponents.colorSecondary
                val unfocusedBorder = UiComponents.colorMuted
                val textFieldColors = F.W_2.c(
                    unfocusedBorder, unfocusedBorder, searchBarBorder, searchBarBorder,
                    UiComponents.colorHighlight, UiComponents.colorMid, composer, 2147477452
                )
                composerImpl.T(1827698785)
                val onQueryChange = data as (String) -> Unit
                val keyChanged = composerImpl.f(onQueryChange)
                var rememberedValue = composerImpl.K()
                // A new MainScreenHandlers is built only when onQueryChange differs from the
                // stored key or the stored value is I.l_2.a. Otherwise the stored handler is
                // reused, so the text field receives the same callback instance across calls.
                if (keyChanged || rememberedValue === I.l_2.a) {
                    rememberedValue = MainScreenHandlers(onQueryChange, state, 4)
                    composerImpl.d0(rememberedValue)
                }
                val onQueryRef = rememberedValue as (String) -> Unit
                composerImpl.p(false)
                F.d0_2.a(
                    query, onQueryRef, fieldModifier, false, false, null, null, AppUpdateManager.placeholder,
                    null, null, null, null, null, false, null, null, null, true, 0, 0, null,
                    cornerSize, textFieldColors, composer, 12583296, 12582912, 0, 1965944
                )
                composerImpl.p(true)
                return Unit
            }
            1 -> {
                // header row: category title and stream count
                val composer = p2 as I.m_2
                val changed = (p3 as Number).toInt()
                // 17 is binary 10001, so the test passes only when bit 4 is set and bit 0 is
                // clear. For example, 16 passes, while 17 and 0 do not. The early return then
                // skips the whole row.
                if ((changed and 17) == 16 && (composer as I.q_2).B()) {
                    (composer as I.q_2).O()
                    return Unit
                }
                val modifier = b_2.f(c_2.d(U.l_2.a, 1.0f), 16f, 4f)
                val measurePolicy = t.Q_2.a(t.j_2.f, U.b_2.o, composer, 54)
                val composerImpl = composer as I.q_2
                val i1 = composerImpl.P
                val localCompositionData = composerImpl.m()
                val modifierResolved = U.a_2.d(composer, modifier)
                val function0 = r0.i_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(function0)
                } else {
                    composerImpl.g0()
                }
                I.d_2.Y(r0.i_2.e, composer, measurePolicy)
                I.d_2.Y(r0.i_2.d, composer, localCompositionData)
                val function2 = r0.i_2.f
                if (composerImpl.O || composerImpl.K() != i1) {
                    k_2.j(i1, composerImpl, i1, function2)
                }
                I.d_2.Y(r0.i_2.c, composer, modifierResolved)
                val selectedCategory = data as Category?
                val name = selectedCategory?.name?.uppercase(Locale.ROOT) ?: "ALL STREAMS"
                F.h1_2.a(
                    name, null, UiComponents.colorHighlight, t2.w_2.A(13), null, F0.k_2.j, null, t2.w_2.A(1),
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 12782976, 0, 130898
                )
                val items = extra as List<*>
                // An empty list shows "0 Available". Only the size is read, so the element type is
                // never checked.
                F.h1_2.a(
                    "${items.size} Available", null, UiComponents.colorPale, t2.w_2.A(11), null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                )
                composerImpl.p(true)
                return Unit
            }
            2 -> {
                val composer = p2 as I.m_2
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16 && (composer as I.q_2).B()) {
                    (composer as I.q_2).O()
                    return Unit
                }
                val modifier = b_2.f(c_2.d(U.l_2.a, 1.0f), 16f, 12f)
                val containerColor = b0.P_2.c(4280488727L)
                val lambda = PlaylistPanelContent(data as String, extra as () -> Unit, 1)
                val content = Q.b_2.b(1492999153, lambda, composer)
                F.a1_2.a(
                    modifier,
                    y.e_2.a(14),
                    containerColor,
                    0.0f,
                    0.0f,
                    t2.w_2.a(1f, b0.t_2.c(0.7f, b0.P_2.c(4293870660L))),
                    content,
                    composer,
                    14156166,
                    56
                )
                return Unit
            }
            else -> {
                val composer = p2 as I.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 17) == 16 && (composer as I.q_2).B()) {
                    (composer as I.q_2).O()
                    return Unit
                }
                val modifier = c_2.d(U.l_2.a, 1.0f)
                val verticalPadding = 10f
                // The same 10f is also passed to FocusableButton below. Changing it alters both
                // the outer padding and the button argument.
                val modifier2 = b_2.f(modifier, 16f, verticalPadding)
                val measurePolicy = t.n_2.e(U.b_2.i, false)
                val composerImpl = composer as I.q_2
                val i3 = composerImpl.P
                val localCompositionData = composerImpl.m()
                val modifierResolved = U.a_2.d(composer, modifier2)
                val function0 = r0.i_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(function0)
                } else {
                    composerImpl.g0()
                }
                I.d_2.Y(r0.i_2.e, composer, measurePolicy)
                I.d_2.Y(r0.i_2.d, composer, localCompositionData)
                val function2 = r0.i_2.f
                if (composerImpl.O || composerImpl.K() != i3) {
                    k_2.j(i3, composerImpl, i3, function2)
                }
                I.d_2.Y(r0.i_2.c, composer, modifierResolved)
                val buttonModifier = c_2.f(c_2.p(U.l_2.a, 240f, 0.0f, 2), 44f)
                val colorRed = b0.t_2.c
                composer.let { }
                composerImpl.T(1828817477)
                val pressedState = data as I.e0_2<Boolean>
                val keyChanged = composerImpl.f(pressedState)
                var rememberedOnClick = composerImpl.K()
                // The handler is rebuilt only when pressedState changes or the stored value is
                // I.l_2.a.
                if (keyChanged || rememberedOnClick === I.l_2.a) {
                    rememberedOnClick = HttpClientInitializer(2, pressedState)
                    composerImpl.d0(rememberedOnClick)
                }
                val actionCallback = rememberedOnClick as () -> Unit
                composerImpl.p(false)
                UiComponents.FocusableButton(
                    buttonModifier,
                    actionCallback,
                    null,
                    colorRed,
                    verticalPadding,
                    Q.b_2.b(1855101900, CategoryCardContent(extra as List<*>, pressedState), composer),
                    composer,
                    224262,
                    4
                )
                composerImpl.p(true)
                return Unit
            }
        }
    }

}
