package app.iptv.ui;

import app.playback.PlayerManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import screens.ChannelScreens;

/**
 * Holds the arguments for MultiViewTile, so the same call can be run again with the same values.
 */
public final class ChannelLaunchAction implements Function2 {
    public final Modifier modifier;
    public final int index;
    public final String title;
    public final boolean audible;
    public final PlayerManager player;
    public final Function0 onSelect;
    public final Function0 onFullScreen;
    public final int flags;

    public ChannelLaunchAction(Modifier modifier, int index, String title, boolean audible, PlayerManager player, Function0 onSelect, Function0 onFullScreen, int flags) {
        this.modifier = modifier;
        this.index = index;
        this.title = title;
        this.audible = audible;
        this.player = player;
        this.onSelect = onSelect;
        this.onFullScreen = onFullScreen;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The incoming changed value is only cast, which throws if it is not an Integer. The
        // stored flags are passed on with the low bit always set; for example, 4 becomes
        // updateChangedFlags(5).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChannelScreens.MultiViewTile(this.modifier, this.index, this.title, this.audible, this.player, this.onSelect, this.onFullScreen, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
