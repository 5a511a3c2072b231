/*
 * Stores four objects and a changed mask, then on invoke calls either UpdateDialogs.StatItem or
 * MultiViewGrid with the supplied Composer, casting the stored objects to the chosen target's
 * parameter types and returning Unit.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.io.Serializable;
import java.util.ArrayList;
import app.playback.PlaybackHelper;
import kotlin.Unit;

/**
 * One class serves two call sites, and variant picks the target. The field names fit only the
 * default branch: in case 0, $playerUI, $onToggle and $onSeek all hold Strings.
 */
public final class DispatchContent implements Function2 {
    public final int variant;
    public final Object $state;
    /**
     * Declared Serializable so it can carry both a String and an ArrayList, the two types the
     * branches cast it to.
     */
    public final Serializable $playerUI;
    public final Object $onToggle;
    public final Object $onSeek;
    public final int $$changed;

    /**
     * variant is the last argument here, and the stored changed mask is the fifth.
     */
    public DispatchContent(Object state, Serializable playerUI, Object onToggle, Object onSeek, int changed, int variant) {
        this.variant = variant;
        this.$state = state;
        this.$playerUI = playerUI;
        this.$onToggle = onToggle;
        this.$onSeek = onSeek;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object rawComposer, Object changed) {
        // Only 0 selects StatItem; every other value, such as 1 or -5, selects MultiViewGrid,
        // which needs a PlaybackHelper, an ArrayList, a Function0 and a Function2, or the casts
        // throw ClassCastException.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) rawComposer;
                ((Number) changed).intValue();
                UpdateDialogs.StatItem((Modifier) this.$state, (String) this.$playerUI, (String) this.$onToggle, (String) this.$onSeek, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer gridComposer = (Composer) rawComposer;
                ((Number) changed).intValue();
                app.iptv.ui.MultiViewGridKt.MultiViewGrid((PlaybackHelper) this.$state, (ArrayList) this.$playerUI, (Function0) this.$onToggle, (Function2) this.$onSeek, gridComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
