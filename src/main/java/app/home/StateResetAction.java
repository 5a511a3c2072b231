package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes a fixed pair of values into two state holders, chosen by classId. The value types differ
 * per case, and the first holder is written before the second.
 */
public final class StateResetAction implements Function0 {
    public final int classId;
    public final androidx.compose.runtime.MutableState $showBackupPinDialog$delegate;
    public final androidx.compose.runtime.MutableState $backupTapCount$delegate;

    public StateResetAction(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.classId = i;
        this.$showBackupPinDialog$delegate = mutableState;
        this.$backupTapCount$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 1, 2, 4 and 5 clear both holders to null. Case 6 stores the string "RESET_CONFIRM"
        // in the second holder, and any id above 6 stores "" and TRUE.
        switch (this.classId) {
            case 0:
                this.$showBackupPinDialog$delegate.setValue(Boolean.TRUE);
                this.$backupTapCount$delegate.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.$showBackupPinDialog$delegate.setValue(null);
                this.$backupTapCount$delegate.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.$showBackupPinDialog$delegate.setValue(null);
                this.$backupTapCount$delegate.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.$showBackupPinDialog$delegate.setValue("");
                this.$backupTapCount$delegate.setValue(true);
                return Unit.INSTANCE;
            case 4:
                this.$showBackupPinDialog$delegate.setValue(null);
                this.$backupTapCount$delegate.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.$showBackupPinDialog$delegate.setValue(null);
                this.$backupTapCount$delegate.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.$showBackupPinDialog$delegate.setValue(null);
                this.$backupTapCount$delegate.setValue("RESET_CONFIRM");
                return Unit.INSTANCE;
            default:
                this.$showBackupPinDialog$delegate.setValue("");
                this.$backupTapCount$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
