package app.iptv.ui;

public final class SyncResetAction implements F2.a_2 {
    public final I.g0_2 syncingState;
    public final F2.a_2 onSyncDone;
    public final int actionType;

    public SyncResetAction(F2.a_2 onSyncDone, I.g0_2 syncingState, int actionType) {
        this.actionType = actionType;
        this.onSyncDone = onSyncDone;
        this.syncingState = syncingState;
    }

    @Override
    public final Object invoke() {
        // onSyncDone runs before the state is written. Type 0 stores false, and every other type
        // stores a status message string in the same state.
        switch (this.actionType) {
            case 0:
                this.onSyncDone.invoke();
                this.syncingState.setValue(Boolean.FALSE);
                return s2.o_2.a;
            default:
                this.onSyncDone.invoke();
                this.syncingState.setValue("Synced! Local logs pruned (>3d). Server keeps 7-day archive.");
                return s2.o_2.a;
        }
    }
}
