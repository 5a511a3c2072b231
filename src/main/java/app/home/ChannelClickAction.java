/*
 * Turns a one-argument callback into a zero-argument one by binding a channel ahead of time;
 * invoking it forwards that channel to the callback and returns Unit.
 */
package app.home;

import com.selsatec.iptv.core.domain.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChannelClickAction implements Function0 {
    public final int classId;
    public final Function1 callback;
    public final Channel channel;

    public ChannelClickAction(Function1 function1, Channel channel, int classId) {
        this.classId = classId;
        this.callback = function1;
        this.channel = channel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All six branches, default included, make the same call, so classId picks no different
        // behavior; for example, classId 3 and classId 9 both run callback.invoke(channel). The
        // callback's own return value is dropped.
        switch (this.classId) {
            case 0:
                this.callback.invoke(this.channel);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.channel);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.channel);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.channel);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.channel);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.channel);
                return Unit.INSTANCE;
        }
    }
}
