package app.iptv.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

/**
 * The click of PlayerOverlayContent's buttons ("LOAD PLAYLIST" for kind 3): UrlInputAction under the name
 * PlayerOverlayContent uses, with the same arguments in the same order. Its kinds 2 and 3 take the trimmed URL from
 * the first state and, only when it starts with http:// or https://, set the second state false and pass the URL to
 * the callback.
 */
public final class StateCallbackAction extends UrlInputAction {
    public StateCallbackAction(Function1 onDismiss, MutableState stateA, MutableState stateB, int kind) {
        super(onDismiss, stateA, stateB, kind);
    }
}
