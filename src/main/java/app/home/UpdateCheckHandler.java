/*
 * Coroutine body that reacts to each update-check result. An available update is stored in a
 * Compose state for the UI, and any other result shows a short toast on the activity. create
 * carries the activity and the state into a fresh instance that holds the result, and
 * invokeSuspend branches on the result's type without suspending.
 */
package app.home;

import android.widget.Toast;

import com.selsatec.iptv.core.data.UpdateCheckResult;
import com.selsatec.iptv.ui.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateCheckHandler extends SuspendLambda implements Function2<UpdateCheckResult, Continuation<? super Unit>, Object> {
    public Object updateResult;
    public final MainActivity activity;
    public final androidx.compose.runtime.MutableState updateState;

    public UpdateCheckHandler(MainActivity mainActivity, androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
        this.updateState = mutableState;
    }

    @Override
    public final Continuation create(Object result, Continuation continuation) {
        // A new handler is made for each result, so each emission keeps its own value in the
        // mutable updateResult field.
        UpdateCheckHandler handler = new UpdateCheckHandler(this.activity, this.updateState, continuation);
        handler.updateResult = result;
        return handler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(UpdateCheckResult updateCheckResult, Continuation<? super Unit> continuation) {
        return ((UpdateCheckHandler) create(updateCheckResult, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown before the result field is read.
        ResultKt.throwOnFailure(result);
        // The result comes from updateResult, set in create; invoke always resumes with Unit.
        UpdateCheckResult updateCheckResult = (UpdateCheckResult) this.updateResult;
        if (updateCheckResult instanceof UpdateCheckResult.Available) {
            // Only Available results reach the state, and nothing here clears it, so a later
            // up-to-date result leaves an earlier Available value in place.
            this.updateState.setValue((UpdateCheckResult.Available) updateCheckResult);
        } else {
            // Every non-Available result shows this message.
            Toast.makeText(this.activity, "EvA IPTV is up to date (v1.2.1)", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
