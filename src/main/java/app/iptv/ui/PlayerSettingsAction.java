package app.iptv.ui;

import screens.ScreenComposables;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Holds the arguments for PanelButtonLabel.
 */
public final class PlayerSettingsAction implements Function2 {
    public final String value;
    public final boolean enabled;
    public final int mode;

    public PlayerSettingsAction(String value, boolean enabled, int mode) {
        this.value = value;
        this.enabled = enabled;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // mode never reaches PanelButtonLabel as a value; it only becomes the flag word, with its
        // low bit set. For example, mode 2 gives updateChangedFlags(3).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.mode | 1);
        ScreenComposables.PanelButtonLabel(this.value, this.enabled, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
