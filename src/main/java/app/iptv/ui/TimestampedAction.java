package app.iptv.ui;

/**
 * Stores the current wall-clock time into timestampState, then runs the wrapped action.
 */
public final class TimestampedAction implements F2.a_2 {
    public final F2.a_2 wrappedAction;
    public final I.l0_2 timestampState;
    public final int actionType;

    public TimestampedAction(F2.a_2 wrappedAction, I.l0_2 timestampState, int actionType) {
        this.actionType = actionType;
        this.wrappedAction = wrappedAction;
        this.timestampState = timestampState;
    }

    @Override
    public final Object invoke() {
        long currentTimeMillis;
        F2.a_2 action;
        // All five branches are identical, so actionType has no effect on what happens.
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
        // This runs after the timestamp is stored, so the action already sees the new value. If
        // the action throws, the timestamp stays updated.
        action.invoke();
        return s2.o_2.a;
    }
}
