/*
 * Stores the arguments of AppHelpers.ChannelActionsSheet, a channel, its locked and hidden flags,
 * five callbacks and a changed mask, and on invoke replays that call with the given Composer and
 * returns Unit.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import com.selsatec.iptv.core.domain.model.Channel;
import app.helpers.AppHelpers;
import kotlin.Unit;

public final class ChannelItemContent implements Function2 {
    public final Channel $channel;
    public final boolean $locked;
    public final boolean $hidden;
    public final Function0 $onPlay;
    public final Function0 $onToggleFavorite;
    public final Function0 $onToggleLock;
    public final Function0 $onToggleHide;
    public final Function0 $onClose;
    public final int $$changed;

    /**
     * The constructor order differs from the call order: the mask comes first and the channel with
     * its two flags last, while ChannelActionsSheet receives the channel first and the five
     * Function0s after the flags.
     */
    public ChannelItemContent(int changed, Function0 onPlay, Function0 onToggleFavorite, Function0 onToggleLock, Function0 onToggleHide, Function0 onClose, Channel channel, boolean locked, boolean hidden) {
        this.$channel = channel;
        this.$locked = locked;
        this.$hidden = hidden;
        this.$onPlay = onPlay;
        this.$onToggleFavorite = onToggleFavorite;
        this.$onToggleLock = onToggleLock;
        this.$onToggleHide = onToggleHide;
        this.$onClose = onClose;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The incoming changed value is dropped; only the stored mask, with its lowest bit set, is
        // sent.
        AppHelpers.ChannelActionsSheet(this.$channel, this.$locked, this.$hidden, this.$onPlay, this.$onToggleFavorite, this.$onToggleLock, this.$onToggleHide, this.$onClose, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
