/*
 * Stores the title, enabled flag, click callback and two masks for AppHelpers.ShowTextButton, and
 * on invoke calls it again with the supplied Composer, returning Unit.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.helpers.AppHelpers;
import kotlin.Unit;

public final class ShowTextButtonRestartLambda implements Function2 {
    public final String $title;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final int $$changed;
    public final int $$default;

    public ShowTextButtonRestartLambda(String title, boolean enabled, Function0 onClick, int changed, int defaults) {
        this.$title = title;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The changed mask gets its lowest bit set and goes through updateChangedFlags; the
        // defaults mask is passed as stored, and the changed value given to invoke is ignored.
        AppHelpers.ShowTextButton(this.$title, this.$enabled, this.$onClick, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
