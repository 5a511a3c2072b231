/*
 * Resume holder for ChannelSyncRepository.toggleFavorite, which invokeSuspend calls again with a
 * null first argument and this object as the continuation.
 */
package app.sync;

import com.selsatec.iptv.core.domain.model.Channel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ToggleFavoriteContinuation extends ContinuationImpl {
    /**
     * Public slots typed ChannelSyncRepository, Channel and String; this class never writes them,
     * so their values come from toggleFavorite.
     */
    public ChannelSyncRepository L$0;
    public Channel L$1;
    public String L$2;
    public Object result;
    public int label;
    public final ChannelSyncRepository this$0;

    public ToggleFavoriteContinuation(ChannelSyncRepository channelSyncRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = channelSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 1 becomes -2147483647 here, because only bit 31 is set.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.toggleFavorite(null, this);
    }
}
