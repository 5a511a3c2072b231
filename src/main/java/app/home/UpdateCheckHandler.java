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

/**
 * Reacts to each update check result. An available update goes into the state holder, and anything
 * else shows a toast.
 */
public final class UpdateCheckHandler extends SuspendLambda implements Function2<UpdateCheckResult, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final MainActivity $this_MainScreen;
    public final androidx.compose.runtime.MutableState $updateState$delegate;

    public UpdateCheckHandler(MainActivity mainActivity, androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$this_MainScreen = mainActivity;
        this.$updateState$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateCheckHandler updateCheckHandler = new UpdateCheckHandler(this.$this_MainScreen, this.$updateState$delegate, continuation);
        updateCheckHandler.L$0 = obj;
        return updateCheckHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(UpdateCheckResult updateCheckResult, Continuation<? super Unit> continuation) {
        return ((UpdateCheckHandler) create(updateCheckResult, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The result comes from L$0, set in create; invoke always resumes with Unit.
        UpdateCheckResult updateCheckResult = (UpdateCheckResult) this.L$0;
        if (updateCheckResult instanceof UpdateCheckResult.Available) {
            // Only the Available case touches the holder; other results leave any earlier value in
            // place.
            this.$updateState$delegate.setValue((UpdateCheckResult.Available) updateCheckResult);
        } else {
            // Every non-Available result shows this message; 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.$this_MainScreen, "EvA IPTV is up to date (v1.2.1)", 0).show();
        }
        return Unit.INSTANCE;
    }
}
