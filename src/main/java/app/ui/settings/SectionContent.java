package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Restart lambda for FocusableButton. All six values go through in constructor order.
 */
public final class SectionContent implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final long $spacing;
    public final float $weight;
    public final kotlin.jvm.functions.Function4 $shape;
    public final int $$changed;
    public final int $$default;

    public SectionContent(Modifier modifier2, Function0 actionCallback, Function0 actionCallback2, long j, float f, kotlin.jvm.functions.Function4 focusableContent, int i, int i2) {
        this.$modifier = modifier2;
        this.$onClick = actionCallback;
        this.$onLongClick = actionCallback2;
        this.$spacing = j;
        this.$weight = f;
        this.$shape = focusableContent;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // F2.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The low bit is added to $$changed only; $$default goes through as given. The incoming
        // int is ignored.
        UiComponents.FocusableButton(this.$modifier, this.$onClick, this.$onLongClick, this.$spacing, this.$weight, this.$shape, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
