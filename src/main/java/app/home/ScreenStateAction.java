/*
 * Zero-argument actions over a single Compose state, chosen by classId. They switch the layout
 * mode, clear the state to null, set or flip a boolean, or write a flag through helper functions.
 * The state's value type must suit the case: cases 23 and 25 cast the current value to Boolean,
 * while other cases store LayoutMode, Boolean or null. A state must therefore only be paired with
 * kinds that write the type it holds.
 */
package app.home;

import androidx.compose.runtime.MutableState;

import app.iptv.ui.PlayerOverlaysKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenStateAction implements Function0 {
    public final int classId;
    public final MutableState state;

    public ScreenStateAction(MutableState mutableState, int classId) {
        this.classId = classId;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // Cases 0 and 1 switch to MULTIVIEW and SETTINGS; cases 3, 6 and 10 all return to
                // HOME.
                this.state.setValue(LayoutMode.MULTIVIEW);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(LayoutMode.SETTINGS);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(LayoutMode.HOME);
                return Unit.INSTANCE;
            case 4:
                // Cases 4, 9, 14, 16 and 17 clear the state to null, so that state must accept
                // null.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                // Cases 5, 7 and 13 pass false to StateFlags.setFlag, and case 8 passes true.
                StateFlags.setFlag(this.state, false);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(LayoutMode.HOME);
                return Unit.INSTANCE;
            case 7:
                StateFlags.setFlag(this.state, false);
                return Unit.INSTANCE;
            case 8:
                StateFlags.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(LayoutMode.HOME);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                StateFlags.setFlag(this.state, false);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                // Cases 18 to 22 and 27 autobox false, which gives the same Boolean.FALSE object
                // that cases 12 and 15 store.
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 23:
                {
                    MutableState state = this.state;
                    // Unboxing throws NullPointerException if the state holds null and
                    // ClassCastException if it holds a non-Boolean; otherwise true becomes false
                    // and false becomes true.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 24:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 25:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 26:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 28:
                {
                    MutableState state = this.state;
                    // Reads the value through PlayerOverlaysKt.readFlag instead of casting it,
                    // then writes the inverse directly with setValue.
                    state.setValue(!PlayerOverlaysKt.readFlag(state));
                    return Unit.INSTANCE;
                }
            default:
                // Any classId above 28, or below 0, lands here and writes true through writeFlag.
                PlayerOverlaysKt.writeFlag(this.state, true);
                return Unit.INSTANCE;
        }
    }
}
