/*
 * Coroutine body that takes each emitted list of channels and stores it in a Compose state. The
 * caller invokes it with the list; create copies the shared state reference into a fresh instance
 * that carries the list, and invokeSuspend publishes it without suspending.
 */
package app.home;

import com.selsatec.iptv.core.domain.model.Channel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LiveChannelListLoader extends SuspendLambda implements Function2<List<? extends Channel>, Continuation<? super Unit>, Object> {
    public Object channelList;
    public final androidx.compose.runtime.MutableState channelsState;

    public LiveChannelListLoader(androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.channelsState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(List<? extends Channel> list, Continuation<? super Unit> continuation) {
        // Each call to invoke builds a new instance through create, so separate emissions never
        // share the channelList field.
        return ((LiveChannelListLoader) create(list, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object channels, Continuation continuation) {
        LiveChannelListLoader loader = new LiveChannelListLoader(this.channelsState, continuation);
        loader.channelList = channels;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value holds a failure. Otherwise the list is written to the state
        // as is, including an empty list.
        ResultKt.throwOnFailure(result);
        List list = (List) this.channelList;
        this.channelsState.setValue(list);
        return Unit.INSTANCE;
    }
}
