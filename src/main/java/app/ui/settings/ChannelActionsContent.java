package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import widgets.SettingsWidgets;

/**
 * Restart lambda for ChannelActionsMenu. The eight callbacks are stored and passed in the same
 * positional order, so the constructor argument order decides which action each slot triggers.
 */
public final class ChannelActionsContent implements Function2 {
    public final Modifier $modifier;
    public final Function0 $onMoveUp;
    public final Function0 $onMoveDown;
    public final Function0 $onHide;
    public final Function0 $onLock;
    public final Function0 $onRename;
    public final Function0 $onDelete;
    public final Function0 $onSelect;
    public final Function0 $onToggle;
    public final int $$changed;

    public ChannelActionsContent(Modifier modifier2, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, Function0 actionCallback4, Function0 actionCallback5, Function0 actionCallback6, Function0 actionCallback7, Function0 actionCallback8, int i) {
        this.$modifier = modifier2;
        this.$onMoveUp = actionCallback;
        this.$onMoveDown = actionCallback2;
        this.$onHide = actionCallback3;
        this.$onLock = actionCallback4;
        this.$onRename = actionCallback5;
        this.$onDelete = actionCallback6;
        this.$onSelect = actionCallback7;
        this.$onToggle = actionCallback8;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int is ignored. The stored flags are passed with the low bit set.
        SettingsWidgets.ChannelActionsMenu(this.$modifier, this.$onMoveUp, this.$onMoveDown, this.$onHide, this.$onLock, this.$onRename, this.$onDelete, this.$onSelect, this.$onToggle, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
