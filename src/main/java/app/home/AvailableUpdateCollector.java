/*
 * Collects update-check results and records an available update unless the ad-free flag is on.
 * Each value goes through create, which copies the two captured state holders into a new instance
 * carrying that value; invoke then runs it straight away and returns Unit. Results other than
 * Available leave availableUpdateState unchanged, so an earlier offer stays visible.
 */
package app.home;

import com.selsatec.iptv.core.data.UpdateCheckResult;

public final class AvailableUpdateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object updateResult;
    /**
     * Must hold a Boolean, since invokeSuspend casts and unboxes it on every value.
     */
    public final androidx.compose.runtime.MutableState isAdFreeState;
    public final androidx.compose.runtime.MutableState availableUpdateState;

    public AvailableUpdateCollector(androidx.compose.runtime.MutableState isAdFreeState, androidx.compose.runtime.MutableState availableUpdateState,
            kotlin.coroutines.Continuation continuation) {
        // Arity 2: the collected value and the continuation.
        super(2, continuation);
        this.isAdFreeState = isAdFreeState;
        this.availableUpdateState = availableUpdateState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each emission builds a fresh instance that carries its result. No state is shared
        // between emissions.
        AvailableUpdateCollector collector = new AvailableUpdateCollector(isAdFreeState, availableUpdateState, continuation);
        collector.updateResult = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((AvailableUpdateCollector) create((UpdateCheckResult) value,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        // invokeSuspend's result is ignored; it never suspends, so Unit is returned directly.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
        kotlin.ResultKt.throwOnFailure(suspendResult);
        // The value stored by create for this instance; each instance handles exactly one result.
        UpdateCheckResult upd = (UpdateCheckResult) updateResult;
        // Only offers the update while the flag in isAdFreeState is off.
        if (upd instanceof UpdateCheckResult.Available
                && !((Boolean) isAdFreeState.getValue()).booleanValue()) {
            androidx.compose.runtime.MutableState state = availableUpdateState;
            state.setValue((UpdateCheckResult.Available) upd);
        }
        return kotlin.Unit.INSTANCE;
    }
}
