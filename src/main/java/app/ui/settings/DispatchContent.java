package app.ui.settings;

import F2.Function0;
import F2.Function2;
import I.Composer;
import U.Modifier;
import java.io.Serializable;
import java.util.ArrayList;
import app.playback.PlaybackHelper;
import s2.Unit;

/**
 * One class serves two call sites, and $flags$ picks the target. The field names fit only the
 * default branch: in case 0, $playerUI, $onToggle and $onSeek all hold Strings.
 */
public final class DispatchContent implements Function2 {
    public final int $flags$;
    public final Object $state;
    public final Serializable $playerUI;
    public final Object $onToggle;
    public final Object $onSeek;
    public final int $$changed;

    public DispatchContent(Object obj, Serializable obj2, Object obj3, Object obj4, int i, int i2) {
        this.$flags$ = i2;
        this.$state = obj;
        this.$playerUI = obj2;
        this.$onToggle = obj3;
        this.$onSeek = obj4;
        this.$$changed = i;
    }

    @Override // F2.Function2
    public Object invoke(Object obj, Object obj2) {
        switch (this.$flags$) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The casts must match the branch chosen at construction, or ClassCastException is
                // thrown here.
                UpdateDialogs.StatItem((Modifier) this.$state, (String) this.$playerUI, (String) this.$onToggle, (String) this.$onSeek, composer, I.d_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                g3.k_2.h((PlaybackHelper) this.$state, (ArrayList) this.$playerUI, (Function0) this.$onToggle, (Function2) this.$onSeek, composer2, I.d_2.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
