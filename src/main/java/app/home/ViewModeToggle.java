/*
 * Callbacks for MainActivity holding two Compose states whose meaning depends on branch. Branches
 * 0 and 1 run the same steps: pause the player if one exists, read the current LayoutMode from
 * viewModeState, and write the next mode into homeState. The default branch treats viewModeState
 * as the entered referral code string and passes it to the AdSessionManager with a MessageHandler
 * built from the activity, both states and mode 1.
 */
package app.home;

import com.selsatec.iptv.ui.MainActivity;

import app.playback.PlayerManager;

public final class ViewModeToggle implements kotlin.jvm.functions.Function0 {

    public final int branch;
    public final MainActivity activity;
    public final androidx.compose.runtime.MutableState viewModeState;
    public final androidx.compose.runtime.MutableState homeState;

    public ViewModeToggle(MainActivity activity, androidx.compose.runtime.MutableState viewModeState, androidx.compose.runtime.MutableState homeState,
            int branch) {
        this.branch = branch;
        this.activity = activity;
        this.viewModeState = viewModeState;
        this.homeState = homeState;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                PlayerManager p = activity.playerManager;
                if (p != null) p.pause();
                LayoutMode current = (LayoutMode) viewModeState.getValue();
                // Stays on multiview when that is the current mode, otherwise goes home.
                LayoutMode next = current != LayoutMode.MULTIVIEW
                        ? LayoutMode.HOME : LayoutMode.MULTIVIEW;
                homeState.setValue(next);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                PlayerManager p = activity.playerManager;
                if (p != null) p.pause();
                LayoutMode current = (LayoutMode) viewModeState.getValue();
                // Same mapping as branch 0: a null or any other non-MULTIVIEW mode gives HOME, so
                // LOGIN becomes HOME and MULTIVIEW stays MULTIVIEW.
                LayoutMode next = current != LayoutMode.MULTIVIEW
                        ? LayoutMode.HOME : LayoutMode.MULTIVIEW;
                homeState.setValue(next);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                activity.getAdSessionManager().applyReferralCode(
                        (String) viewModeState.getValue(),
                        new MessageHandler(activity, homeState, viewModeState, 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
