/*
 * The chosen channel goes straight to onUnlocked, or through a PIN dialog when the
 * ParentalControlState in pinLockState reports it locked. In that case the dialog receives a
 * title, a prompt and a ChannelClickAction holding onUnlocked and the channel, and that action
 * continues once the dialog is done. An empty list makes the call do nothing.
 */
package app.home;

import com.selsatec.iptv.core.domain.model.Channel;

import java.util.List;

import app.parental.ParentalControlState;

// Steps through the channel list by an offset from the start index, asking for the PIN first
// when the target channel is locked.
public final class ChannelPinCheck implements kotlin.jvm.functions.Function1 {

    public final List channels;
    public final kotlin.jvm.functions.Function3 pinDialog;
    public final kotlin.jvm.functions.Function1 onUnlocked;
    public final androidx.compose.runtime.MutableState pinLockState;
    public final int startIndex;

    public ChannelPinCheck(List channels, int startIndex, kotlin.jvm.functions.Function3 pinDialog,
            kotlin.jvm.functions.Function1 onUnlocked, androidx.compose.runtime.MutableState pinLockState) {
        this.channels = channels;
        this.startIndex = startIndex;
        this.pinDialog = pinDialog;
        this.onUnlocked = onUnlocked;
        this.pinLockState = pinLockState;
    }

    @Override
    public final Object invoke(Object offsetRaw) {
        int offset = (Integer) offsetRaw;
        List list = channels;
        if (!list.isEmpty()) {
            // A negative startIndex counts as 0, and adding size before the modulo wraps small
            // negative indexes. With 5 channels, start 4 and offset +1: index 5, (5+5)%5 = 0, the
            // first channel. With start 0 and offset -1: (5-1)%5 = 4, the last.
            int index = (startIndex < 0 ? 0 : startIndex) + offset;
            Channel channel = (Channel) list.get((list.size() + index) % list.size());
            if (((ParentalControlState) pinLockState.getValue()).isChannelLocked(channel)) {
                pinDialog.invoke("Unlock " + channel.getName(),
                        "Enter 4-digit PIN", new ChannelClickAction(onUnlocked, channel, 0));
            } else {
                onUnlocked.invoke(channel);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
