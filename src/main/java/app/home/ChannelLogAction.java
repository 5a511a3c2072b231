/*
 * A zero-argument callback that calls setChannelLocked on the activity's parental controls,
 * passing false and then the channel's id and name. Both branches make exactly the same call, so
 * the branch value does not change what happens.
 */
package app.home;

import com.selsatec.iptv.core.domain.model.Channel;
import com.selsatec.iptv.ui.MainActivity;

import app.parental.ParentalControls;

public final class ChannelLogAction implements kotlin.jvm.functions.Function0 {

    public final int branch;
    public final MainActivity activity;
    public final Channel channel;

    public ChannelLogAction(MainActivity activity, Channel channel, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                ParentalControls pc = activity.getParentalControls();
                Channel ch = channel;
                pc.setChannelLocked(false, ch.getId(), ch.getName());
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ParentalControls pc = activity.getParentalControls();
                Channel ch = channel;
                pc.setChannelLocked(false, ch.getId(), ch.getName());
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
