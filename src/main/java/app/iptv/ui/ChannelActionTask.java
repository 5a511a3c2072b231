/*
 * Delivers one channel to a target when run, with the mode chosen at construction: mode 0 writes
 * the channel into a MutableState, any other mode passes it to a one-argument function. The typed
 * constructor always picks mode 0 with a MutableState target; the untyped one takes any mode and
 * target.
 */
package app.iptv.ui;

import com.selsatec.iptv.core.domain.model.Channel;

import java.io.IOException;

public final class ChannelActionTask implements kotlin.jvm.functions.Function0 {
    public final Object channel;
    public final int taskType;
    public final Object target;

    public ChannelActionTask(Channel channel, androidx.compose.runtime.MutableState target) {
        this.taskType = 0;
        this.channel = channel;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Both target and channel are cast only here, so a target that does not match its mode, or
        // a channel that is not a Channel, is accepted by the constructor and fails with
        // ClassCastException on invoke.
        switch (this.taskType) {
            case 0:
                ((androidx.compose.runtime.MutableState) this.target).setValue((Channel) this.channel);
                return kotlin.Unit.INSTANCE;
            default:
                ((kotlin.jvm.functions.Function1) this.target).invoke((Channel) this.channel);
                return kotlin.Unit.INSTANCE;
        }
    }

    public ChannelActionTask(Object target, Object channel, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.channel = channel;
    }
}
