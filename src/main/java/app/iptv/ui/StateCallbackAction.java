package app.iptv.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * The click of PlayerOverlayContent's buttons ("LOAD PLAYLIST" for kind 3): the same arguments, in the same order,
 * as UrlInputAction, whose kinds 2 and 3 take the trimmed URL from the first state and, only when it starts with
 * http:// or https://, set the second state false and pass the URL to the callback. This action runs that kind.
 */
public final class StateCallbackAction implements kotlin.jvm.functions.Function0 {
    public final Function1 onDismiss;
    public final MutableState stateA;
    public final MutableState stateB;
    public final int kind;

    public StateCallbackAction(Function1 onDismiss, MutableState stateA, MutableState stateB, int kind) {
        this.onDismiss = onDismiss;
        this.stateA = stateA;
        this.stateB = stateB;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new UrlInputAction(this.onDismiss, this.stateA, this.stateB, this.kind).invoke();
    }
}
