package app.home;

import com.selsatec.iptv.ui.MainActivity;

import app.playback.PlayerManager;

public final class ViewModeToggle implements F2.a_2 {

    public final int branch;
    public final MainActivity activity;
    public final I.g0_2 viewModeState;
    public final I.g0_2 homeState;

    /**
     * Branches 0 and 1 behave the same. Any other branch reads viewModeState as a String, so the
     * state types must match the branch chosen.
     */
    public ViewModeToggle(MainActivity activity, I.g0_2 viewModeState, I.g0_2 homeState,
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
                MainActivity a = activity;
                PlayerManager p = a.playerController;
                // Playback pauses before the screen changes. A missing player is skipped.
                if (p != null) p.pause();
                ParseResult current = (ParseResult) viewModeState.getValue();
                // Stays on multiview when that is the current mode, otherwise goes home.
                ParseResult next = current != ParseResult.MULTIVIEW
                        ? ParseResult.HOME : ParseResult.MULTIVIEW;
                homeState.setValue(next);
                return s2.o_2.a;
            }
            case 1: {
                MainActivity a = activity;
                PlayerManager p = a.playerController;
                if (p != null) p.pause();
                ParseResult current = (ParseResult) viewModeState.getValue();
                ParseResult next = current != ParseResult.MULTIVIEW
                        ? ParseResult.HOME : ParseResult.MULTIVIEW;
                homeState.setValue(next);
                return s2.o_2.a;
            }
            default: {
                // MessageHandler receives the two states in the opposite order, homeState first,
                // with mode 1.
                activity.getAdSessionManager().applyReferralCode(
                        (String) viewModeState.getValue(),
                        new MessageHandler(activity, homeState, viewModeState, 1));
                return s2.o_2.a;
            }
        }
    }
}
