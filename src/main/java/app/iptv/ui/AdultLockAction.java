/*
 * Runs one of two adult-content checks when invoked, and kind picks which. Each check reads one
 * ParentalControlState flag. If the flag is set, it clears valueState and puts a message key in
 * messageState. If not, it calls onResult with true.
 */
package app.iptv.ui;

import app.parental.ParentalControlState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class AdultLockAction implements Function0 {
    public final int kind;
    public final ParentalControlState settings;
    public final Function1 onResult;
    public final MutableState valueState;
    public final MutableState messageState;

    public AdultLockAction(ParentalControlState settings, Function1 onResult, MutableState valueState, MutableState messageState, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.onResult = onResult;
        this.valueState = valueState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 checks adultLockedByDefault. Any other kind, negatives included, checks
        // hideAdultCompletely.
        switch (this.kind) {
            case 0:
                if (this.settings.adultLockedByDefault) {
                    // onResult is not called on this path, so the caller gets only the message
                    // key; for example, DISABLE_ADULT_LOCK when adultLockedByDefault is true.
                    this.valueState.setValue(null);
                    this.messageState.setValue("DISABLE_ADULT_LOCK");
                } else {
                    this.onResult.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                if (this.settings.hideAdultCompletely) {
                    this.valueState.setValue(null);
                    this.messageState.setValue("UNHIDE_ADULT");
                } else {
                    this.onResult.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
