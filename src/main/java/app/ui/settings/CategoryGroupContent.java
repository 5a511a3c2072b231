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
public final class CategoryGroupContent implements Function2 {
    public final Set $lockedCategories;
    public final Set $hiddenCategories;
    public final Set $lockedChannels;
    public final Set $hiddenChannels;
    public final Map $labels;
    public final Function1 $onUnlockCategory;
    public final Function1 $onUnhideCategory;
    public final Function1 $onUnlockChannel;
    public final Function1 $onUnhideChannel;
    public final Function0 $onRestoreAll;
    public final Function0 $onDismiss;
    public final int $$changed;
    public final int $$default;

    public CategoryGroupContent(Set set, Set set2, Set set3, Set set4, Map map, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function0 function15, Function0 actionCallback, int i, int i2) {
        this.$lockedCategories = set;
        this.$hiddenCategories = set2;
        this.$lockedChannels = set3;
        this.$hiddenChannels = set4;
        this.$labels = map;
        this.$onUnlockCategory = function1;
        this.$onUnhideCategory = function12;
        this.$onUnlockChannel = function13;
        this.$onUnhideChannel = function14;
        this.$onRestoreAll = function15;
        this.$onDismiss = actionCallback;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Both flag words go through updateChangedFlags, but only $$changed has the low bit set.
        // Unlike the other wrappers in this package, $$default is also run through
        // updateChangedFlags rather than passed raw.
        AppHelpers.LockedItemsDialog(this.$lockedCategories, this.$hiddenCategories, this.$lockedChannels, this.$hiddenChannels, this.$labels, this.$onUnlockCategory, this.$onUnhideCategory, this.$onUnlockChannel, this.$onUnhideChannel, this.$onRestoreAll, this.$onDismiss, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$default));
        return Unit.INSTANCE;
    }
}
