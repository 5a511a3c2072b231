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
    public final boolean selected;
    public final int flags;

    public PlayerSettingsAction(String value, boolean selected, int flags) {
        this.value = value;
        this.selected = selected;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // flags never reaches PanelButtonLabel as a value; it only becomes the flag word, with its
        // low bit set. For example, flags 2 gives updateChangedFlags(3).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ScreenComposables.PanelButtonLabel(this.value, this.selected, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
