/*
 * Resume holder for ChannelSyncRepository.refreshCatalog, which invokeSuspend re-enters with two
 * null arguments and this object as the continuation.
 */
package app.sync;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshCatalogContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelSyncRepository this$0;

    public RefreshCatalogContinuation(ChannelSyncRepository channelSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = channelSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting bit 31 makes label negative while keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        Object catalog = this.this$0.refreshCatalog(null, null, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Both outcomes, the suspension marker or a finished catalog value, are returned as they
        // came, so the caller handles suspension itself.
        if (catalog == coroutineSingletons) {
            return catalog;
        }
        return catalog;
    }
}
