/*
 * Records the current wall-clock time in timestampState and then sets flagState to true. Mode 0
 * sets the flag through TimestampStates.setFlag; any other mode writes Boolean.TRUE directly.
 */
package app.iptv.ui;

public final class TimedFlagAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState flagState;
    public final androidx.compose.runtime.MutableLongState timestampState;
    public final int actionType;

    public TimedFlagAction(androidx.compose.runtime.MutableLongState timestampState, androidx.compose.runtime.MutableState flagState, int actionType) {
        this.actionType = actionType;
        this.timestampState = timestampState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        long currentTimeMillis;
        switch (this.actionType) {
            case 0:
                // currentTimeMillis follows the device wall clock and can jump when that clock is
                // changed; in both modes the timestamp is written before the flag.
                currentTimeMillis = System.currentTimeMillis();
                TimestampStates.setTimestamp(this.timestampState, currentTimeMillis);
                TimestampStates.setFlag(this.flagState, true);
                return kotlin.Unit.INSTANCE;
            default:
                currentTimeMillis = System.currentTimeMillis();
                TimestampStates.setTimestamp(this.timestampState, currentTimeMillis);
                this.flagState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
