/*
 * Runs onSyncDone and then writes a result to syncingState: mode 0 stores Boolean.FALSE, any other
 * mode stores a fixed status message.
 */
package app.iptv.ui;

public final class SyncResetAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState syncingState;
    public final kotlin.jvm.functions.Function0 onSyncDone;
    public final int actionType;

    public SyncResetAction(kotlin.jvm.functions.Function0 onSyncDone, androidx.compose.runtime.MutableState syncingState, int actionType) {
        this.actionType = actionType;
        this.onSyncDone = onSyncDone;
        this.syncingState = syncingState;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                // onSyncDone runs before the write in both modes, so if it throws, syncingState
                // keeps its old value.
                this.onSyncDone.invoke();
                this.syncingState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                this.onSyncDone.invoke();
                // The same state holds a Boolean in mode 0 but a String here, so its readers must
                // expect the type their mode writes.
                this.syncingState.setValue("Synced! Local logs pruned (>3d). Server keeps 7-day archive.");
                return kotlin.Unit.INSTANCE;
        }
    }
}
