/*
 * A two-parameter suspend lambda that writes each received channel list into a Compose state.
 * invoke uses create to make a fresh copy that holds the list in channelList, then runs
 * invokeSuspend on that copy, which sets the state to the list. The body never suspends, so every
 * call finishes synchronously and returns Unit.
 */
package app.home;

import java.util.List;

public final class ChannelListCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final androidx.compose.runtime.MutableState channelListState;
    public Object channelList;

    public ChannelListCollector(androidx.compose.runtime.MutableState channelListState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.channelListState = channelListState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object channels, kotlin.coroutines.Continuation continuation) {
        ChannelListCollector collector = new ChannelListCollector(channelListState, continuation);
        collector.channelList = channels;
        return collector;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        ((ChannelListCollector) create((List) param1, (kotlin.coroutines.Continuation) param2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
        // A failed result is rethrown here, before the state is changed.
        kotlin.ResultKt.throwOnFailure(result);
        androidx.compose.runtime.MutableState state = channelListState;
        state.setValue((List) channelList);
        return kotlin.Unit.INSTANCE;
    }
}
