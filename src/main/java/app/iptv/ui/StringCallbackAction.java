package app.iptv.ui;

public final class StringCallbackAction implements F2.a_2 {
    public final F2.c_2 onValue;
    public final String value;
    public final int actionType;

    public StringCallbackAction(int actionType, String value, F2.c_2 onValue) {
        this.actionType = actionType;
        this.value = value;
        this.onValue = onValue;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so actionType does not affect what onValue receives.
        switch (this.actionType) {
            case 0:
                this.onValue.invoke(this.value);
                return s2.o_2.a;
            default:
                this.onValue.invoke(this.value);
                return s2.o_2.a;
        }
    }
}
