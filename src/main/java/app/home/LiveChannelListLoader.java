package app.home;

import com.selsatec.iptv.core.domain.model.Channel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Publishes each emitted channel list to the state holder as it arrives, without any mapping.
 */
public final class LiveChannelListLoader extends SuspendLambda implements Function2<List<? extends Channel>, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final androidx.compose.runtime.MutableState $channels$delegate;

    public LiveChannelListLoader(androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$channels$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(List<? extends Channel> list, Continuation<? super Unit> continuation) {
        return ((LiveChannelListLoader) create(list, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LiveChannelListLoader channelListCollector2 = new LiveChannelListLoader(this.$channels$delegate, continuation);
        channelListCollector2.L$0 = obj;
        return channelListCollector2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is unused; the body never suspends and finishes in one pass.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        // The emitted list object is the one stored. Each emission replaces the previous value,
        // and an empty list clears the channels.
        this.$channels$delegate.setValue(list);
        return Unit.INSTANCE;
    }
}
