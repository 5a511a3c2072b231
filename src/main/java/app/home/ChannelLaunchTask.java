package app.home;

import com.selsatec.iptv.core.domain.model.Channel;
import com.selsatec.iptv.ui.MainActivity;

// Launches a loader coroutine in the given scope.
public final class ChannelLaunchTask implements F2.a_2 {

    public final int branch;
    public final I.g0_2 channelState;
    public final O2.v_2 scope;
    public final MainActivity activity;

    /**
     * The argument order selects the branch: this order gives branch 0, the other constructor's
     * order gives branch 1.
     */
    public ChannelLaunchTask(I.g0_2 channelState, O2.v_2 scope, MainActivity activity) {
        this.branch = 0;
        this.channelState = channelState;
        this.scope = scope;
        this.activity = activity;
    }

    public ChannelLaunchTask(O2.v_2 scope, MainActivity activity, I.g0_2 channelState) {
        this.branch = 1;
        this.scope = scope;
        this.activity = activity;
        this.channelState = channelState;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                Channel channel = (Channel) channelState.getValue();
                // Branch 0 launches nothing while no channel is selected.
                if (channel != null) {
                    O2.x_2.r(scope, null, null,
                            new ChannelSeriesLoader(activity, channel, null), 3);
                }
                return s2.o_2.a;
            }
            default: {
                // Branch 1 passes the state holder itself, not its value, so the loader reads it
                // when it runs.
                O2.x_2.r(scope, null, null,
                        new CategoryLoadCoroutine(activity, channelState, null), 3);
                return s2.o_2.a;
            }
        }
    }
}
