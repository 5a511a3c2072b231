/*
 * Adapts a stored Function0 into another Function0: invoke runs the wrapped callback once,
 * discards whatever it returns and always yields Unit.INSTANCE, so callers get a Unit-returning
 * action whatever the wrapped callback returns.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Wraps one Function0. The variant field only decides whether a null callback is tolerated.
 */
public final class CallbackInvoker implements Function0 {
    public final int variant;
    /**
     * May be null only when variant is 6 or outside 0 to 5; for variants 0 through 5 a null here
     * makes invoke throw NullPointerException.
     */
    public final Function0 callback;

    public CallbackInvoker(Function0 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 5 behave identically, as do case 6 and default. Example: variant 3 with a
        // null callback fails at the call, while variant 9 with a null callback falls to default
        // and just returns Unit.
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 6:
                Function0 nullableCallback = this.callback;
                if (nullableCallback != null) {
                    nullableCallback.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function0 defaultCallback = this.callback;
                if (defaultCallback != null) {
                    defaultCallback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
