/*
 * A zero-argument callback that starts one coroutine in the stored scope. Which constructor built
 * it decides the work: state-first sets branch 0, which launches FavoriteToggleCoroutine for the
 * current Channel, and scope-first sets branch 1, which launches CategoryLoadCoroutine with the
 * activity and the whole state. Both launches use an empty extra context and default start, so the
 * coroutine runs in the scope's own context, and invoke returns Unit without waiting for it.
 */
package app.home;

import com.selsatec.iptv.core.domain.model.Channel;
import com.selsatec.iptv.ui.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Launches a loader coroutine in the given scope.
public final class ChannelLaunchTask implements kotlin.jvm.functions.Function0 {

    public final int branch;
    public final androidx.compose.runtime.MutableState channelState;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MainActivity activity;

    public ChannelLaunchTask(androidx.compose.runtime.MutableState channelState, kotlinx.coroutines.CoroutineScope scope, MainActivity activity) {
        this.branch = 0;
        this.channelState = channelState;
        this.scope = scope;
        this.activity = activity;
    }

    public ChannelLaunchTask(kotlinx.coroutines.CoroutineScope scope, MainActivity activity, androidx.compose.runtime.MutableState channelState) {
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
                // With no selected channel, nothing is launched and the call only returns Unit.
                if (channel != null) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (s, continuation) -> new FavoriteToggleCoroutine(activity, channel).invoke(continuation));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (s, continuation) -> new CategoryLoadCoroutine(activity, channelState).invoke(continuation));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
