/*
 * Zero-argument actions that write two Compose states in turn, chosen by classId. They clear both
 * to null, set a flag and clear its partner, empty a text while setting a flag to true, or clear
 * one state while storing a marker string in the other.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    public final int classId;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;

    public StateResetAction(androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, int classId) {
        this.classId = classId;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Case 0 sets the flag in firstState to true and clears secondState.
                this.firstState.setValue(Boolean.TRUE);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                // Cases 1, 2, 4 and 5 clear both states, so both states must accept null.
                this.firstState.setValue(null);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.firstState.setValue(null);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 3:
                // Case 3 and default both empty the first state and set the second to true;
                // autoboxing true in case 3 gives the same Boolean.TRUE object that default uses.
                this.firstState.setValue("");
                this.secondState.setValue(true);
                return Unit.INSTANCE;
            case 4:
                this.firstState.setValue(null);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.firstState.setValue(null);
                this.secondState.setValue(null);
                return Unit.INSTANCE;
            case 6:
                this.firstState.setValue(null);
                // Case 6 clears the first state and puts the string "RESET_CONFIRM" in the second,
                // so that second state holds strings, not booleans.
                this.secondState.setValue("RESET_CONFIRM");
                return Unit.INSTANCE;
            default:
                this.firstState.setValue("");
                this.secondState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
