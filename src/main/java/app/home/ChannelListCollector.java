package app.home;

import java.util.List;

public final class ChannelListCollector extends y2.i_2 implements F2.e_2 {

    public final I.g0_2 channelListState;
    public Object channelList;

    public ChannelListCollector(I.g0_2 channelListState, w2.d_2 continuation) {
        super(2, continuation);
        this.channelListState = channelListState;
    }

    @Override
    public final w2.d_2 create(Object channels, w2.d_2 continuation) {
        // The list is stored on the new instance so that invokeSuspend can read it back.
        ChannelListCollector collector = new ChannelListCollector(channelListState, continuation);
        collector.channelList = channels;
        return collector;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        ((ChannelListCollector) create((List) param1, (w2.d_2) param2))
                .invokeSuspend(s2.o_2.a);
        return s2.o_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x2.a_2.COROUTINE_SUSPENDED.getClass();
        g3.k_2.u0(result);
        I.g0_2 state = channelListState;
        // Each emitted list replaces the state wholesale, so an empty list clears the channels
        // shown.
        state.setValue((List) channelList);
        return s2.o_2.a;
    }
}
