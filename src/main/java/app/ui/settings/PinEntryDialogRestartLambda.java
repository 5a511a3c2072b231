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
public final class PinEntryDialogRestartLambda implements Function2 {
    public final String $name;
    public final String $id;
    public final boolean $locked;
    public final boolean $hidden;
    public final String $logo;
    public final String $group;
    public final boolean $enabled;
    public final String $subtitle;
    public final Function1 $icon;
    public final Function0 $onClick;
    public final int $$changed;
    public final int $$default;

    public PinEntryDialogRestartLambda(String str, String str2, boolean z, boolean z2, String str3, String str4, boolean z3, String str5, Function1 function1, Function0 actionCallback, int i, int i2) {
        this.$name = str;
        this.$id = str2;
        this.$locked = z;
        this.$hidden = z2;
        this.$logo = str3;
        this.$group = str4;
        this.$enabled = z3;
        this.$subtitle = str5;
        this.$icon = function1;
        this.$onClick = actionCallback;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // F2.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // $$changed gets the low bit; $$default is passed unchanged. The incoming int is unused.
        AppHelpers.PinEntryDialog(this.$name, this.$id, this.$locked, this.$hidden, this.$logo, this.$group, this.$enabled, this.$subtitle, this.$icon, this.$onClick, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
