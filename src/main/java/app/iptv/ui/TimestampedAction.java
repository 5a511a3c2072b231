/*
 * Wraps another no-argument action so each run first records the current wall-clock time in
 * timestampState and then runs the wrapped action. All five branches, 0 to 3 and the default, do
 * the same two steps, so actionType does not change the result.
 */
package app.iptv.ui;

public final class TimestampedAction implements kotlin.jvm.functions.Function0 {
    /**
     * Run once per invoke after the stamp; its return value is dropped and Unit is returned
     * instead.
     */
    public final kotlin.jvm.functions.Function0 wrappedAction;
    public final androidx.compose.runtime.MutableLongState timestampState;
    public final int actionType;

    public TimestampedAction(kotlin.jvm.functions.Function0 wrappedAction, androidx.compose.runtime.MutableLongState timestampState, int actionType) {
        this.actionType = actionType;
        this.wrappedAction = wrappedAction;
        this.timestampState = timestampState;
    }

    @Override
    public final Object invoke() {
        long currentTimeMillis;
        kotlin.jvm.functions.Function0 action;
        switch (this.actionType) {
            case 0:
                currentTimeMillis = System.currentTimeMillis();
                TimestampStates.setTimestamp(this.timestampState, currentTimeMillis);
                action = this.wrappedAction;
                break;
            case 1:
                currentTimeMillis = System.currentTimeMillis();
                TimestampStates.setTimestamp(this.timestampState, currentTimeMillis);
                action = this.wrappedAction;
                break;
            case 2:
                currentTimeMillis = System.currentTimeMillis();
                TimestampStates.setTimestamp(this.timestampState, currentTimeMillis);
                action = this.wrappedAction;
                break;
            case 3:
                currentTimeMillis = System.currentTimeMillis();
                TimestampStates.setTimestamp(this.timestampState, currentTimeMillis);
                action = this.wrappedAction;
                break;
            default:
                currentTimeMillis = System.currentTimeMillis();
                TimestampStates.setTimestamp(this.timestampState, currentTimeMillis);
                action = this.wrappedAction;
                break;
        }
        // The call sits after the switch, so the time stored is when the run began: a run starting
        // at 1,000 ms whose action takes 2,000 ms leaves 1,000, not 3,000. If the action throws,
        // the stamp is already written.
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
