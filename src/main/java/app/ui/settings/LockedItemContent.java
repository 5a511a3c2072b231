/*
 * Keeps the arguments of AppHelpers.PinEntryDialog, the title, prompt, PIN strings and flags, the
 * error text, two callbacks and two masks, and on invoke calls the dialog with them and the
 * supplied Composer, returning Unit.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.helpers.AppHelpers;
import kotlin.Unit;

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
    /**
     * Forwarded as stored, without updateChangedFlags, while the changed mask is converted;
     * CategoryGroupContent converts both.
     */
    public final int $$default;

    public LockedItemContent(String title, String prompt, boolean customPin, boolean blocked, String pinSource, String defaultPin, boolean setting, String error, Function1 onPin, Function0 onDismiss, int changed, int defaults) {
        this.$title = title;
        this.$prompt = prompt;
        this.$customPin = customPin;
        this.$blocked = blocked;
        this.$pinSource = pinSource;
        this.$defaultPin = defaultPin;
        this.$setting = setting;
        this.$error = error;
        this.$onPin = onPin;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Ten captured values are passed by position; $title and $prompt are adjacent Strings, as
        // are $pinSource and $defaultPin, so a swap within either pair would still compile. The
        // incoming changed value is unboxed and discarded.
        AppHelpers.PinEntryDialog(this.$title, this.$prompt, this.$customPin, this.$blocked, this.$pinSource, this.$defaultPin, this.$setting, this.$error, this.$onPin, this.$onDismiss, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
