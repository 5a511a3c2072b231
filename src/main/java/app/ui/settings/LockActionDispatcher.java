package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Routes $value to one of four callbacks, chosen by $kind.
 */
public final class LockActionDispatcher implements Function0 {
    public final String $kind;
    public final Function1 $onLockCategory;
    public final String $value;
    public final Function1 $onHideCategory;
    public final Function1 $onLockChannel;
    public final Function1 $onOther;

    public LockActionDispatcher(String str, Function1 function1, String str2, Function1 function12, Function1 function13, Function1 function14) {
        this.$kind = str;
        this.$onLockCategory = function1;
        this.$value = str2;
        this.$onHideCategory = function12;
        this.$onLockChannel = function13;
        this.$onOther = function14;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.$kind;
        // The hash only narrows the choice; equals decides. Any other string, even one with a
        // matching hash, goes to $onOther. A null $kind throws NullPointerException here.
        int iHashCode = str.hashCode();
        // $value reaches the chosen callback unchanged, with no null check.
        String str2 = this.$value;
        if (iHashCode != 458809249) {
            if (iHashCode != 1861710266) {
                if (iHashCode == 1878443265 && str.equals("LOCKED_CAT")) {
                    this.$onLockCategory.invoke(str2);
                } else {
                    this.$onOther.invoke(str2);
                }
            } else if (str.equals("LOCKED_CH")) {
                this.$onLockChannel.invoke(str2);
            } else {
                this.$onOther.invoke(str2);
            }
        } else if (str.equals("HIDDEN_CAT")) {
            this.$onHideCategory.invoke(str2);
        } else {
            this.$onOther.invoke(str2);
        }
        return Unit.INSTANCE;
    }
}
