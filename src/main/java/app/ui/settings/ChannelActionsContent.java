/*
 * Holds the arguments of SettingsWidgets.ChannelActionsMenu, a modifier, eight Function0 actions
 * and a changed mask, and on invoke calls that menu with them and the supplied Composer, returning
 * Unit.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import widgets.SettingsWidgets;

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
    /**
     * invoke ORs 1 into this mask before updateChangedFlags; the changed value handed to invoke
     * itself is unboxed and ignored.
     */
    public final int $$changed;

    public ChannelActionsContent(Modifier modifier, Function0 onMoveUp, Function0 onMoveDown, Function0 onHide, Function0 onLock, Function0 onRename, Function0 onDelete, Function0 onSelect, Function0 onToggle, int changed) {
        this.$modifier = modifier;
        this.$onMoveUp = onMoveUp;
        this.$onMoveDown = onMoveDown;
        this.$onHide = onHide;
        this.$onLock = onLock;
        this.$onRename = onRename;
        this.$onDelete = onDelete;
        this.$onSelect = onSelect;
        this.$onToggle = onToggle;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // All eight callbacks are Function0, so their order here must match ChannelActionsMenu's
        // parameters; swapping two would still compile.
        SettingsWidgets.ChannelActionsMenu(this.$modifier, this.$onMoveUp, this.$onMoveDown, this.$onHide, this.$onLock, this.$onRename, this.$onDelete, this.$onSelect, this.$onToggle, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
