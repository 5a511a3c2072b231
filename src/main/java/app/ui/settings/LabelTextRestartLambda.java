/*
 * Holds the arguments of one UiComponents.LabelText call, with its changed and default bit masks,
 * and replays that call when the Compose runtime invokes this object with a composer and an int.
 * Each field is set once in the constructor and read only in invoke.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class LabelTextRestartLambda implements Function2 {
    public final String $title;
    public final Modifier $modifier;
    public final boolean $selected;
    public final boolean $locked;
    public final int $$changed;
    public final int $$default;

    public LabelTextRestartLambda(String title, Modifier modifier, boolean selected, boolean locked, int changed, int defaults) {
        this.$title = title;
        this.$modifier = modifier;
        this.$selected = selected;
        this.$locked = locked;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Only $$changed gets the low bit; $$default is passed unchanged. The incoming int is not
        // used.
        UiComponents.LabelText(this.$title, this.$modifier, this.$selected, this.$locked, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        // Function2 must return an Object, so the body hands back Unit.INSTANCE as its empty
        // result.
        return Unit.INSTANCE;
    }
}
