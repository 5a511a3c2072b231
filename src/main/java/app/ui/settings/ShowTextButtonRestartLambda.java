package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.helpers.AppHelpers;
import kotlin.Unit;

/**
 * Restart lambda for ShowTextButton.
 */
public final class ShowTextButtonRestartLambda implements Function2 {
    public final String $title;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $$changed;
    public final int $$default;

    public ShowTextButtonRestartLambda(String str, boolean z, Function0 actionCallback, int i, int i2) {
        this.$title = str;
        this.$enabled = z;
        this.$onClick = actionCallback;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The low bit is set on $$changed only; $$default is passed as given. The incoming int is
        // unused.
        AppHelpers.ShowTextButton(this.$title, this.$enabled, this.$onClick, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
