/*
 * Captures the arguments of UiComponents.FocusableButton, a modifier, click and long-click
 * callbacks, a color, a corner radius, a Function4 content block and two masks, and on invoke
 * replays that call with the given Composer, returning Unit.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class SectionContent implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    /**
     * A Compose Color travels as a raw long on the JVM, so this field holds its packed value
     * rather than a Color object.
     */
    public final long $color;
    public final float $cornerRadius;
    public final kotlin.jvm.functions.Function4 $content;
    public final int $$changed;
    public final int $$default;

    public SectionContent(Modifier modifier, Function0 onClick, Function0 onLongClick, long color, float cornerRadius, kotlin.jvm.functions.Function4 content, int changed, int defaults) {
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$color = color;
        this.$cornerRadius = cornerRadius;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Only the changed mask goes through updateChangedFlags, with its lowest bit set; the
        // defaults mask is passed unchanged.
        UiComponents.FocusableButton(this.$modifier, this.$onClick, this.$onLongClick, this.$color, this.$cornerRadius, this.$content, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
