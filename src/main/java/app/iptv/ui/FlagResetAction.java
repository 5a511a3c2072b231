/*
 * Changes a shared boolean MutableState when invoked, and kind picks the branch. Most kinds either
 * store false directly or pass false to a PlayerOverlaysKt or AppHelpers setter. Kind 12 passes
 * true to setFlagActive, and kind 13 flips the stored value. The kind is fixed at construction, so
 * one instance always makes the same change.
 */
package app.iptv.ui;

import app.helpers.AppHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class FlagResetAction implements Function0 {
    public final int kind;
    /**
     * Kind 13 casts getValue to Boolean, so this state must hold a Boolean there: another type
     * throws ClassCastException, and null throws NullPointerException when unboxed.
     */
    public final MutableState flagState;

    public FlagResetAction(MutableState flagState, int kind) {
        this.kind = kind;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // The PlayerOverlaysKt and AppHelpers setters get the state object itself, so what
                // ends up stored is decided by their code, not here.
                PlayerOverlaysKt.setFlagOn(this.flagState, false);
                return Unit.INSTANCE;
            case 3:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                PlayerOverlaysKt.setFlagValue(this.flagState, false);
                return Unit.INSTANCE;
            case 5:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                PlayerOverlaysKt.setFlagSet(this.flagState, false);
                return Unit.INSTANCE;
            case 7:
                PlayerOverlaysKt.setFlagActive(this.flagState, false);
                return Unit.INSTANCE;
            case 8:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                PlayerOverlaysKt.setFlagSet(this.flagState, false);
                return Unit.INSTANCE;
            case 10:
                PlayerOverlaysKt.setFlagActive(this.flagState, false);
                return Unit.INSTANCE;
            case 11:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                // The only branch that passes true; every other fixed-value branch stores or
                // passes false.
                PlayerOverlaysKt.setFlagActive(this.flagState, true);
                return Unit.INSTANCE;
            case 13:
                MutableState state = this.flagState;
                // Flips the current value, so true becomes false and false becomes true; two
                // invokes in a row restore the starting value.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 14:
                PlayerOverlaysKt.setFlagOn(this.flagState, false);
                return Unit.INSTANCE;
            case 15:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                AppHelpers.setBooleanState(this.flagState, false);
                return Unit.INSTANCE;
            case 17:
                AppHelpers.setBooleanState(this.flagState, false);
                return Unit.INSTANCE;
            case 18:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                AppHelpers.setBooleanState(this.flagState, false);
                return Unit.INSTANCE;
            default:
                // Kind 21 and above, and any negative kind, land here and store false.
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
