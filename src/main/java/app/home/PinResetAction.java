package app.home;

import com.selsatec.iptv.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the set-PIN dialog with an empty typed PIN, then launches FreeModeCoroutine on the given
 * scope.
 */
public final class PinResetAction implements Function0 {
    public final O2.v_2 $coroutineScope;
    public final I.g0_2 $showSetPinDialog$delegate;
    public final I.g0_2 $typedPin$delegate;
    public final MainActivity $this_MainScreen;
    public final I.g0_2 $errorMessage$delegate;

    public PinResetAction(I.g0_2 mutableState, I.g0_2 mutableState2, I.g0_2 mutableState3, O2.v_2 coroutineScope, MainActivity mainActivity) {
        this.$coroutineScope = coroutineScope;
        this.$showSetPinDialog$delegate = mutableState;
        this.$typedPin$delegate = mutableState2;
        this.$this_MainScreen = mainActivity;
        this.$errorMessage$delegate = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        I.g0_2 showSetPinDialog = this.$showSetPinDialog$delegate;
        showSetPinDialog.setValue(Boolean.TRUE);
        I.g0_2 typedPin = this.$typedPin$delegate;
        // The typed PIN is cleared before the launch, so the coroutine starts without a stale
        // entry.
        typedPin.setValue(null);
        // The coroutine receives the same dialog, error and typed-PIN holders this action just
        // set.
        FreeModeCoroutine coroutine = new FreeModeCoroutine(this.$this_MainScreen, showSetPinDialog, this.$errorMessage$delegate, typedPin, null);
        O2.x_2.r(this.$coroutineScope, null, null, coroutine, 3);
        return Unit.INSTANCE;
    }
}
