/*
 * Captures every argument of AppHelpers.LockedItemsDialog so the dialog can be composed again
 * later: the constructor stores four sets, the labels map, five callbacks and two flag ints, and
 * invoke passes them back in the same order with the Composer it receives, then returns Unit.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.helpers.AppHelpers;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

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
    /**
     * Caller's changed bitmask; invoke ORs in 1 before updateChangedFlags, so a stored 6 is
     * converted as 7.
     */
    public final int $$changed;
    /**
     * Also passed through updateChangedFlags; LockedItemContent, by contrast, forwards its
     * defaults mask unchanged.
     */
    public final int $$default;

    public CategoryGroupContent(Set lockedCategories, Set hiddenCategories, Set lockedChannels, Set hiddenChannels, Map labels, Function1 onUnlockCategory, Function1 onUnhideCategory, Function1 onUnlockChannel, Function1 onUnhideChannel, Function0 onRestoreAll, Function0 onDismiss, int changed, int defaults) {
        this.$lockedCategories = lockedCategories;
        this.$hiddenCategories = hiddenCategories;
        this.$lockedChannels = lockedChannels;
        this.$hiddenChannels = hiddenChannels;
        this.$labels = labels;
        this.$onUnlockCategory = onUnlockCategory;
        this.$onUnhideCategory = onUnhideCategory;
        this.$onUnlockChannel = onUnlockChannel;
        this.$onUnhideChannel = onUnhideChannel;
        this.$onRestoreAll = onRestoreAll;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The changed argument from the caller is unboxed and dropped; the flags sent to the
        // dialog come only from the captured fields.
        AppHelpers.LockedItemsDialog(this.$lockedCategories, this.$hiddenCategories, this.$lockedChannels, this.$hiddenChannels, this.$labels, this.$onUnlockCategory, this.$onUnhideCategory, this.$onUnlockChannel, this.$onUnhideChannel, this.$onRestoreAll, this.$onDismiss, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$default));
        return Unit.INSTANCE;
    }
}
