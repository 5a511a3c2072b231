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

    public LabelTextRestartLambda(String str, Modifier modifier2, boolean z, boolean z2, int i, int i2) {
        this.$title = str;
        this.$modifier = modifier2;
        this.$selected = z;
        this.$locked = z2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only $$changed gets the low bit; $$default is passed unchanged. The incoming int is not
        // used.
        UiComponents.LabelText(this.$title, this.$modifier, this.$selected, this.$locked, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
