/*
 * Binds one String to a one-argument handler: invoke passes the stored value to onValue and
 * returns Unit.
 */
package app.iptv.ui;

public final class StringCallbackAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onValue;
    public final String value;
    public final int actionType;

    public StringCallbackAction(int actionType, String value, kotlin.jvm.functions.Function1 onValue) {
        this.actionType = actionType;
        this.value = value;
        this.onValue = onValue;
    }

    @Override
    public final Object invoke() {
        // Case 0 and the default make the same call, so actionType has no effect on the result.
        switch (this.actionType) {
            case 0:
                this.onValue.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            default:
                this.onValue.invoke(this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
