/*
 * Holds the result and label for a suspended ChannelListMapper.emit call, and invokeSuspend
 * re-enters emit with a null item and this object as its continuation.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChannelListMapper this$0;

    public ChannelEmitContinuation(ChannelListMapper channelListMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = channelListMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only bit 31, so a label of 1 becomes -2147483647 and the
        // low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
