/*
 * Sends its Channel to one of two handlers when run, chosen by selectPrimary at construction, and
 * returns Unit.
 */
package app.iptv.ui;

import com.selsatec.iptv.core.domain.model.Channel;

public final class ChannelChoiceAction implements kotlin.jvm.functions.Function0 {
    public final Channel channel;
    public final boolean selectPrimary;
    public final kotlin.jvm.functions.Function1 onPrimarySelected;
    public final kotlin.jvm.functions.Function1 onSecondarySelected;

    public ChannelChoiceAction(boolean selectPrimary, kotlin.jvm.functions.Function1 onPrimarySelected, Channel channel, kotlin.jvm.functions.Function1 onSecondarySelected) {
        this.selectPrimary = selectPrimary;
        this.onPrimarySelected = onPrimarySelected;
        this.channel = channel;
        this.onSecondarySelected = onSecondarySelected;
    }

    @Override
    public final Object invoke() {
        // selectPrimary is final, so a given instance always calls the same handler; the other is
        // held but never called by it.
        if (this.selectPrimary) {
            this.onPrimarySelected.invoke(this.channel);
        } else {
            this.onSecondarySelected.invoke(this.channel);
        }
        return kotlin.Unit.INSTANCE;
    }
}
