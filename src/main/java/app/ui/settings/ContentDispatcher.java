package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import widgets.SettingsWidgets;

/**
 * One class shared by three composables. $flags$ picks which one is called, and that choice fixes
 * the cast types of $state and $title.
 */
public final class ContentDispatcher implements Function2 {
    public final int $flags$;
    public final Object $state;
    public final Object $title;
    public final int $$changed;

    /**
     * Parameter order is changed flags, selector, then the two payloads, unlike the field order.
     */
    public ContentDispatcher(int i, int i2, Object obj, Object obj2) {
        this.$flags$ = i2;
        this.$state = obj;
        this.$title = obj2;
        this.$$changed = i;
    }

    @Override // F2.Function2
    public Object invoke(Object obj, Object obj2) {
        int i = this.$flags$;
        Composer composer = (Composer) obj;
        // Case 0 takes a Modifier and a List, case 1 two Strings, and any other value a String and
        // a Function0.
        switch (i) {
            case 0:
                ((Number) obj2).intValue();
                UiComponents.ShortcutHints((Modifier) this.$state, (List) this.$title, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                UpdateDialogs.TitleWithSubtitle((String) this.$state, (String) this.$title, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                SettingsWidgets.SectionHeader((String) this.$state, (Function0) this.$title, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
