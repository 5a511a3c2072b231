package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.helpers.AppHelpers;
import kotlin.Unit;

/**
 * Restart lambda that, despite the class name, forwards to PinEntryDialog. It passes the ten
 * values in constructor order.
 */
public final class LockedItemContent implements Function2 {
    public final String $title;
    public final String $prompt;
    public final boolean $customPin;
    public final boolean $blocked;
    public final String $pinSource;
    public final String $defaultPin;
    public final boolean $setting;
    public final String $error;
    public final Function1 $onPin;
    public final Function0 $onDismiss;
    public final int $$changed;
    public final int $$default;

    public LockedItemContent(String str, String str2, boolean z, boolean z2, String str3, String str4, boolean z3, String str5, Function1 function1, Function0 actionCallback, int i, int i2) {
        this.$title = str;
        this.$prompt = str2;
        this.$customPin = z;
        this.$blocked = z2;
        this.$pinSource = str3;
        this.$defaultPin = str4;
        this.$setting = z3;
        this.$error = str5;
        this.$onPin = function1;
        this.$onDismiss = actionCallback;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // $$changed gets the low bit; $$default is passed unchanged. The incoming int is unused.
        AppHelpers.PinEntryDialog(this.$title, this.$prompt, this.$customPin, this.$blocked, this.$pinSource, this.$defaultPin, this.$setting, this.$error, this.$onPin, this.$onDismiss, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
