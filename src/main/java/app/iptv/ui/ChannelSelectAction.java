/*
 * Starts playback of one channel when invoked: it clears selectedState, then passes the stored
 * channel to onPlayFirst if useFirst is true, or to onPlaySecond if not.
 */
package app.iptv.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.selsatec.iptv.core.domain.model.Channel;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ChannelSelectAction implements Function0 {
    /**
     * Fixed at construction, so every invoke picks the same callback.
     */
    public final boolean useFirst;
    public final Function1 onPlayFirst;
    public final Channel channel;
    public final Function1 onPlaySecond;
    public final MutableState selectedState;

    public ChannelSelectAction(boolean useFirst, Function1 onPlayFirst, Channel channel, Function1 onPlaySecond, MutableState selectedState) {
        this.useFirst = useFirst;
        this.onPlayFirst = onPlayFirst;
        this.channel = channel;
        this.onPlaySecond = onPlaySecond;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        // selectedState is cleared before the callback runs, so a callback that reads it already
        // sees null.
        this.selectedState.setValue(null);
        (this.useFirst ? this.onPlayFirst : this.onPlaySecond).invoke(this.channel);
        return Unit.INSTANCE;
    }
}
