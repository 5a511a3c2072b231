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
 * The login screen's WATCH FREE: sets the loading flag and clears the error, then launches
 * FreeModeCoroutine on the given scope.
 */
public final class FreeModeAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MainActivity activity;
    public final MutableState screenState;

    public FreeModeAction(MutableState loadingState, MutableState errorState, MutableState screenState, CoroutineScope scope, MainActivity activity) {
        this.scope = scope;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.activity = activity;
        this.screenState = screenState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState loading = this.loadingState;
        loading.setValue(Boolean.TRUE);
        MutableState error = this.errorState;
        // The error is cleared before the launch, so no stale message shows while free mode
        // loads.
        error.setValue(null);
        // The coroutine receives the same loading and error holders this action just set.
        FreeModeCoroutine coroutine = new FreeModeCoroutine(this.activity, loading, this.screenState, error);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> coroutine.enter(continuation));
        return Unit.INSTANCE;
    }
}
