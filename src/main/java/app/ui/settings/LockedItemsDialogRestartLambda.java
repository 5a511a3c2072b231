package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.helpers.AppHelpers;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

/**
 * Restart lambda for LockedItemsDialog with four Sets, a Map and six callbacks, passed in
 * constructor order.
 */
public final class LockedItemsDialogRestartLambda implements Function2 {
    public final Set $categories;
    public final Set $hidden;
    public final Set $locked;
    public final Set $expanded;
    public final Map $channelMap;
    public final Function1 $onToggle;
    public final Function1 $onRename;
    public final Function1 $onDelete;
    public final Function1 $onMove;
    public final Function0 $onSelect;
    public final Function0 $onAdd;
    public final int $$changed;
    public final int $$default;

    public LockedItemsDialogRestartLambda(Set set, Set set2, Set set3, Set set4, Map map, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 function15, Function0 actionCallback, int i, int i2) {
        this.$categories = set;
        this.$hidden = set2;
        this.$locked = set3;
        this.$expanded = set4;
        this.$channelMap = map;
        this.$onToggle = function1;
        this.$onRename = function12;
        this.$onDelete = function13;
        this.$onMove = function14;
        this.$onSelect = function15;
        this.$onAdd = actionCallback;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // F2.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Both flag words go through updateChangedFlags, but only $$changed has the low bit set.
        // Unlike the other wrappers in this package, $$default is also run through
        // updateChangedFlags rather than passed raw.
        AppHelpers.LockedItemsDialog(this.$categories, this.$hidden, this.$locked, this.$expanded, this.$channelMap, this.$onToggle, this.$onRename, this.$onDelete, this.$onMove, this.$onSelect, this.$onAdd, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$default));
        return Unit.INSTANCE;
    }
}
