/*
 * Runs when a Compose DisposableEffect leaves composition and clears handlers stored on
 * MainActivity. Mode 0 nulls the document-picked handler, and any other mode nulls the
 * previous-key, next-key and special-key callbacks.
 */
package app.home;

import com.selsatec.iptv.ui.MainActivity;

public final class ActivityResetDisposable implements androidx.compose.runtime.DisposableEffectResult {

    public final int mode;
    public final MainActivity activity;

    public ActivityResetDisposable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void dispose() {
        switch (mode) {
            case 0:
                activity.documentPickedHandler = null;
                return;
            default:
                activity.onMediaPreviousKey = null;
                activity.onMediaNextKey = null;
                activity.onSpecialKey = null;
                return;
        }
    }
}
