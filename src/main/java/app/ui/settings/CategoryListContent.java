package app.ui.settings;

import F2.Function1;
import F2.Function2;
import I.Composer;
import I.ComposerImpl;
import U.Modifier;
import app.helpers.AppHelpers;
import app.home.MainScreenCallback;
import java.util.List;
import s2.Unit;

/**
 * Content for the categories list. An empty list shows a help text. Otherwise it shows a
 * scrollable column whose item builder is kept and reused across passes.
 */
public final class CategoryListContent implements Function2 {
    public final List $categories;
    public final Function1 $onCategoryClick;
    public final Function1 $onChannelClick;
    public final Function1 $onChannelLongClick;
    public final Function1 $onHiddenClick;

    public CategoryListContent(List list, Function1 function1, Function1 function12, Function1 function13, Function1 function14) {
        this.$categories = list;
        this.$onCategoryClick = function1;
        this.$onChannelClick = function12;
        this.$onChannelLongClick = function13;
        this.$onHiddenClick = function14;
    }

    @Override // F2.Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless the low two bits of the incoming flags equal 2 and the composer
        // reports it is skipping. In that case the whole group is skipped.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            List list = this.$categories;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // An empty list shows only the help text, with no scrollable container.
            if (list.isEmpty()) {
                composerImpl.T(-1848807078);
                F.h1_2.a(
                        "No custom categories or channels are locked or hidden yet. Long-press any channel (or Hold OK on TV remote) or tap \ud83d\udd12 inside the Categories menu to lock or hide it.",
                        null,
                        UiComponents.colorLight,
                        t2.w_2.A(12),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        3462,
                        0,
                        131058);
                composerImpl.p(false);
            } else {
                composerImpl.T(-1848367250);
                Modifier modifierHeightIn = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.c_2.d(U.l_2.a, 1.0f), 0.0f, 300, 1);
                t.b_2 horizontalAlignmentTop = t.j_2.a;
                t.g spacingSpaceVertically = new t.g(8);
                // This T(...) is closed by the p(false) just before ScrollableContainer. The outer
                // one opened above closes after it, so the pairs stay nested.
                composerImpl.T(-2137827120);
                // Non-short-circuit | runs all five checks on every pass, whatever the earlier
                // ones return.
                boolean zChanged = composerImpl.h(list) | composerImpl.f(this.$onCategoryClick) | composerImpl.f(this.$onChannelClick) | composerImpl.f(this.$onChannelLongClick) | composerImpl.f(this.$onHiddenClick);
                Object objRememberedValue = composerImpl.rememberedValue();
                // The item builder is rebuilt when any input changed or the stored value is
                // I.l_2.a. Otherwise the stored instance is reused.
                if (zChanged || objRememberedValue == I.l_2.a) {
                    Function1 function1 = this.$onCategoryClick;
                    Function1 function12 = this.$onChannelClick;
                    List list2 = list;
                    Function1 function13 = this.$onChannelLongClick;
                    Function1 function14 = this.$onHiddenClick;
                    objRememberedValue = new MainScreenCallback(list2, function1, function12, function13, function14, 2);
                    composerImpl.updateRememberedValue(objRememberedValue);
                }
                Function1 function15 = (Function1) objRememberedValue;
                composerImpl.p(false);
                AppHelpers.ScrollableContainer(modifierHeightIn, null, null, false, spacingSpaceVertically, null, null, false, function15, composerImpl, 24582, 238);
                composerImpl.p(false);
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
