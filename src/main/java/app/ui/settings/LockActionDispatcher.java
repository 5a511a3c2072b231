/*
 * Routes one stored string value to one of four Function1 callbacks chosen by the stored kind:
 * LOCKED_CAT, LOCKED_CH and HIDDEN_CAT each have their own handler and every other kind goes to
 * onOther; invoke then returns Unit.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LockActionDispatcher implements Function0 {
    public final String $kind;
    public final Function1 $onLockCategory;
    public final String $value;
    public final Function1 $onHideCategory;
    public final Function1 $onLockChannel;
    public final Function1 $onOther;

    public LockActionDispatcher(String kind, Function1 onLockCategory, String value, Function1 onHideCategory, Function1 onLockChannel, Function1 onOther) {
        this.$kind = kind;
        this.$onLockCategory = onLockCategory;
        this.$value = value;
        this.$onHideCategory = onHideCategory;
        this.$onLockChannel = onLockChannel;
        this.$onOther = onOther;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String kind = this.$kind;
        // A null kind throws NullPointerException here before any callback runs.
        int iHashCode = kind.hashCode();
        String value = this.$value;
        // The hash comparison only narrows the candidates and equals confirms the match, so a
        // different string sharing one of these hashes, or an unknown kind such as LOCKED_X, still
        // reaches onOther.
        if (iHashCode != 458809249) {
            if (iHashCode != 1861710266) {
                if (iHashCode == 1878443265 && kind.equals("LOCKED_CAT")) {
                    this.$onLockCategory.invoke(value);
                } else {
                    this.$onOther.invoke(value);
                }
            } else if (kind.equals("LOCKED_CH")) {
                this.$onLockChannel.invoke(value);
            } else {
                this.$onOther.invoke(value);
            }
        } else if (kind.equals("HIDDEN_CAT")) {
            this.$onHideCategory.invoke(value);
        } else {
            this.$onOther.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
