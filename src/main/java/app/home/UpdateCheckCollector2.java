package app.home;

import com.selsatec.iptv.core.data.UpdateCheckResult;

public final class UpdateCheckCollector2 extends y2.i_2 implements F2.e_2 {

    public Object updateResult;
    public final I.g0_2 isAdFreeState;
    public final I.g0_2 availableUpdateState;

    public UpdateCheckCollector2(I.g0_2 isAdFreeState, I.g0_2 availableUpdateState,
            w2.d_2 continuation) {
        super(2, continuation);
        this.isAdFreeState = isAdFreeState;
        this.availableUpdateState = availableUpdateState;
    }

    @Override
    public final w2.d_2 create(Object value, w2.d_2 continuation) {
        // Each emission builds a fresh instance that carries its result. No state is shared
        // between emissions.
        UpdateCheckCollector2 collector = new UpdateCheckCollector2(isAdFreeState, availableUpdateState, continuation);
        collector.updateResult = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ((UpdateCheckCollector2) create((UpdateCheckResult) value,
                (w2.d_2) continuation)).invokeSuspend(s2.o_2.a);
        return s2.o_2.a;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        x2.a_2.COROUTINE_SUSPENDED.getClass();
        g3.k_2.u0(suspendResult);
        UpdateCheckResult upd = (UpdateCheckResult) updateResult;
        // Only offers the update while the flag in isAdFreeState is off.
        if (upd instanceof UpdateCheckResult.Available
                && !((Boolean) isAdFreeState.getValue()).booleanValue()) {
            I.g0_2 state = availableUpdateState;
            state.setValue((UpdateCheckResult.Available) upd);
        }
        return s2.o_2.a;
    }
}
