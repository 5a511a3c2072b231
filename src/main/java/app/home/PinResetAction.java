package app.home;

import androidx.compose.runtime.MutableState;

import com.selsatec.iptv.ui.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Opens the set-PIN dialog with an empty typed PIN, then launches FreeModeCoroutine on the given
 * scope.
 */
public final class PinResetAction implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final MutableState $showSetPinDialog$delegate;
    public final MutableState $typedPin$delegate;
    public final MainActivity $this_MainScreen;
    public final MutableState $errorMessage$delegate;

    public PinResetAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope, MainActivity mainActivity) {
        this.$coroutineScope = coroutineScope;
        this.$showSetPinDialog$delegate = mutableState;
        this.$typedPin$delegate = mutableState2;
        this.$this_MainScreen = mainActivity;
        this.$errorMessage$delegate = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState showSetPinDialog = this.$showSetPinDialog$delegate;
        showSetPinDialog.setValue(Boolean.TRUE);
        MutableState typedPin = this.$typedPin$delegate;
        // The typed PIN is cleared before the launch, so the coroutine starts without a stale
        // entry.
        typedPin.setValue(null);
        // The coroutine receives the same dialog, error and typed-PIN holders this action just
        // set.
        FreeModeCoroutine coroutine = new FreeModeCoroutine(this.$this_MainScreen, showSetPinDialog, this.$errorMessage$delegate, typedPin);
        BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> coroutine.enter(continuation));
        return Unit.INSTANCE;
    }
}
