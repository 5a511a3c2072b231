/*
 * Resume holder for ChannelSyncRepository.syncAccount, which invokeSuspend re-enters with two null
 * arguments and this object as the continuation.
 */
package app.sync;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncAccountContinuation extends ContinuationImpl {
    /**
     * L$0 to L$5 are public slots typed Object, Object, Object, String, String and List; this
     * class never writes them, so they hold whatever syncAccount stores.
     */
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public String L$3;
    public String L$4;
    public List L$5;
    public Object result;
    public int label;
    public final ChannelSyncRepository this$0;

    public SyncAccountContinuation(ChannelSyncRepository channelSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = channelSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so the low bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncAccount(null, null, this);
    }
}
