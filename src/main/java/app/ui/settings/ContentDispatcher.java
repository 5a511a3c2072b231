/*
 * Defers one of three composable calls until a Composer is supplied: invoke picks the target from
 * variant, casts the two stored objects to that target's parameter types and passes the stored
 * changed mask with its lowest bit set.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import widgets.SettingsWidgets;

/**
 * One class shared by three composables. variant picks which one is called, and that choice fixes
 * the cast types of $state and $title.
 */
public final class ContentDispatcher implements Function2 {
    public final int variant;
    public final Object $state;
    public final Object $title;
    public final int $$changed;

    /**
     * Argument order is changed, variant, state, title, unlike DispatchContent, which takes
     * variant last.
     */
    public ContentDispatcher(int changed, int variant, Object state, Object title) {
        this.variant = variant;
        this.$state = state;
        this.$title = title;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // Variant 0 needs a Modifier and a List, 1 needs two Strings, and any other value, such as
        // 2 or -1, needs a String and a Function0 for SectionHeader; a mismatched pair fails with
        // ClassCastException here, not at construction.
        switch (this.variant) {
            case 0:
                ((Number) changed).intValue();
                UiComponents.ShortcutHints((Modifier) this.$state, (List) this.$title, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                ((Number) changed).intValue();
                UpdateDialogs.TitleWithSubtitle((String) this.$state, (String) this.$title, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) changed).intValue();
                SettingsWidgets.SectionHeader((String) this.$state, (Function0) this.$title, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
