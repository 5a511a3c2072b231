/*
 * Composable content that calls app.home.PlayerScreenKt.drawPlayerScreen with twelve values and
 * two change masks captured at construction. Each invoke passes the same stored values with the
 * composer it is given, so the draw uses what was captured, not the caller's current state.
 */
package app.iptv.ui;

public final class PlayerScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * title, subtitle and statusText are the three String values, forwarded at positions 1, 2 and
     * 12 without checks.
     */
    public final String title;
    public final String subtitle;
    public final boolean isEnabled;
    public final kotlin.jvm.functions.Function3 onBack;
    public final kotlin.jvm.functions.Function0 onPlayPause;
    public final kotlin.jvm.functions.Function1 onSeek;
    public final kotlin.jvm.functions.Function0 onNext;
    public final kotlin.jvm.functions.Function1 onPrevious;
    public final boolean showControls;
    public final boolean showProgress;
    public final boolean isLive;
    public final String statusText;
    /**
     * changed and changed1 are stored raw and adjusted only at invoke time, so the same raw masks
     * are converted again on each run.
     */
    public final int changed;
    public final int changed1;

    /**
     * The argument order must match app.home.PlayerScreenKt.drawPlayerScreen. Several neighboring parameters share a type, so
     * swapping two of them still compiles.
     */
    public PlayerScreenContent(String title, String subtitle, boolean isEnabled, kotlin.jvm.functions.Function3 onBack, kotlin.jvm.functions.Function0 onPlayPause, kotlin.jvm.functions.Function1 onSeek, kotlin.jvm.functions.Function0 onNext, kotlin.jvm.functions.Function1 onPrevious, boolean showControls, boolean showProgress, boolean isLive, String statusText, int changed, int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.isEnabled = isEnabled;
        this.onBack = onBack;
        this.onPlayPause = onPlayPause;
        this.onSeek = onSeek;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.showControls = showControls;
        this.showProgress = showProgress;
        this.isLive = isLive;
        this.statusText = statusText;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // rawChanged is never read; the masks come only from the fields.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
        // Only the first mask gets its low bit forced on before updateChangedFlags; for example, changed 6
        // becomes 7. changed1 reaches updateChangedFlags as stored.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The twelve values go first, then the composer, then the two adjusted masks; the call's
        // result is dropped and Unit returned.
        app.home.PlayerScreenKt.drawPlayerScreen(this.title, this.subtitle, this.isEnabled, this.onBack, this.onPlayPause, this.onSeek, this.onNext, this.onPrevious, this.showControls, this.showProgress, this.isLive, this.statusText, composer, updatedChanged, updatedChanged1);
        return kotlin.Unit.INSTANCE;
    }
}
