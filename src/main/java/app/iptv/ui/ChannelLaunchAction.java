package app.iptv.ui;

import app.playback.PlayerManager;
import callbacks.ActionCallback;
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
    public final boolean enabled;
    public final PlayerManager player;
    public final ActionCallback onStart;
    public final ActionCallback onStop;
    public final int flags;

    public ChannelLaunchAction(Modifier modifier, int index, String title, boolean enabled, PlayerManager player, ActionCallback onStart, ActionCallback onStop, int flags) {
        this.modifier = modifier;
        this.index = index;
        this.title = title;
        this.enabled = enabled;
        this.player = player;
        this.onStart = onStart;
        this.onStop = onStop;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The incoming changed value is only cast, which throws if it is not an Integer. The
        // stored flags are passed on with the low bit always set; for example, 4 becomes
        // updateChangedFlags(5).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChannelScreens.MultiViewTile(this.modifier, this.index, this.title, this.enabled, this.player, this.onStart, this.onStop, (Composer) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
