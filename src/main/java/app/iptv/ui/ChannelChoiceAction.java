package app.iptv.ui;

import com.selsatec.iptv.core.domain.model.Channel;

public final class ChannelChoiceAction implements F2.a_2 {
    public final Channel channel;
    public final boolean selectPrimary;
    public final F2.c_2 onPrimarySelected;
    public final F2.c_2 onSecondarySelected;

    public ChannelChoiceAction(boolean selectPrimary, F2.c_2 onPrimarySelected, Channel channel, F2.c_2 onSecondarySelected) {
        this.selectPrimary = selectPrimary;
        this.onPrimarySelected = onPrimarySelected;
        this.channel = channel;
        this.onSecondarySelected = onSecondarySelected;
    }

    @Override
    public final Object invoke() {
        // selectPrimary is fixed at construction, so exactly one of the two callbacks runs. Both
        // receive the same channel.
        if (this.selectPrimary) {
            this.onPrimarySelected.invoke(this.channel);
        } else {
            this.onSecondarySelected.invoke(this.channel);
        }
        return s2.o_2.a;
    }
}
