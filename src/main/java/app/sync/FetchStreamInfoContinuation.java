/*
 * Resume holder for ChannelSyncRepository.fetchStreamInfo, which invokeSuspend calls with null
 * arguments, 0 and this object as the continuation.
 */
package app.sync;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStreamInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelSyncRepository this$0;

    public FetchStreamInfoContinuation(ChannelSyncRepository channelSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = channelSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set before re-entry; the low bits of label are left unchanged.
        this.label |= Integer.MIN_VALUE;
        Object streamInfo = this.this$0.fetchStreamInfo(null, null, null, 0, this);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Whether or not the call returned COROUTINE_SUSPENDED, its value goes straight back to
        // the caller, so the caller sees either the suspension marker or the finished result.
        if (streamInfo == coroutineSingletons) {
            return streamInfo;
        }
        return streamInfo;
    }
}
