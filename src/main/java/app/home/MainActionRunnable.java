package app.home;

import app.iptv.ui.PlayerOverlaysKt;
import app.parental.ParentalControls;
import app.playback.PlayerManager;

import android.widget.Toast;

import androidx.media3.common.Player;

import com.selsatec.iptv.core.ads.AdSessionManager;
import com.selsatec.iptv.core.ads.BannerAdItem;
import com.selsatec.iptv.core.domain.model.Category;
import com.selsatec.iptv.core.domain.model.UserSession;
import com.selsatec.iptv.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several actions chosen by $r8$classId. Each case casts the two fields to its own
 * types, so an id paired with the wrong objects fails with ClassCastException.
 */
public final class MainActionRunnable implements Function0 {
    public final int $r8$classId;
    public final Object $this_MainScreen;
    public final Object $userSession;

    public MainActionRunnable(MainActivity mainActivity, Object obj, int i) {
        this.$r8$classId = i;
        this.$this_MainScreen = mainActivity;
        this.$userSession = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                {
                    // Reads the session at call time and hands it to the callback held in
                    // $userSession.
                    UserSession session = ((MainActivity) this.$this_MainScreen).getSessionRepository().getCurrentSession();
                    ((Function1) this.$userSession).invoke(session);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MainActivity activity = (MainActivity) this.$this_MainScreen;
                    if (activity.getParentalControls().isPinLockedByAdmin()) {
                        Toast.makeText(activity, "\ud83d\udd12 PIN changes are blocked by Administrator.", 1).show();
                    } else {
                        ParentalControls controls = activity.getParentalControls();
                        // The admin lock is checked again on the fetched controls before anything
                        // is written.
                        if (!controls.isPinLockedByAdmin()) {
                            controls.pinCustomized = false;
                            String pin = controls.getDefaultPin();
                            // apply() commits to disk asynchronously, but later reads from the
                            // same preferences already see the new values.
                            controls.prefs.edit().putString("parental_pin_4digit", pin).putBoolean("parental_pin_customized", false)
                                    .putString("parental_pin_source", "default").apply();
                            controls.onPinChanged();
                            String newPin = activity.getParentalControls().getPin();
                            Toast.makeText(activity, "PIN reset to default (" + newPin + ")", 0).show();
                            AdSessionManager manager = activity.getAdSessionManager();
                            // The revision is read after the reset and onPinChanged, so the report
                            // carries the value present at that point.
                            int revision = activity.getParentalControls().prefs.getInt("parental_pin_revision", 0);
                            UserSession session = (UserSession) this.$userSession;
                            String username;
                            if (session != null) {
                                username = session.getUsername();
                            } else {
                                username = null;
                            }
                            // A null session or username is reported as an empty string.
                            manager.reportPinChangeToServer(newPin, "reset", revision, username == null ? "" : username,
                                    (kotlin.jvm.functions.Function3) new PinSyncCallback(activity, 1));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ParentalControls controls = ((MainActivity) this.$this_MainScreen).getParentalControls();
                    Category category = (Category) this.$userSession;
                    controls.setCategoryLocked(false, category.getId(), category.getName());
                    return Unit.INSTANCE;
                }
            case 3:
                ((Function1) this.$userSession).invoke((BannerAdItem) this.$this_MainScreen);
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.$userSession).invoke(null);
                ((androidx.compose.runtime.MutableState) this.$this_MainScreen).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                {
                    long jCurrentTimeMillis = System.currentTimeMillis();
                    // The timestamp is written before toggling. With no player, play() is called.
                    PlayerOverlaysKt.setLastInteraction((androidx.compose.runtime.MutableState) this.$this_MainScreen, jCurrentTimeMillis);
                    PlayerManager playerManager = (PlayerManager) this.$userSession;
                    Player player = playerManager.player;
                    // toggle playback
                    if (player != null && player.isPlaying()) {
                        playerManager.pause();
                    } else {
                        playerManager.play();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * This constructor assigns its arguments in the opposite order: the first goes to $userSession
     * and the second to $this_MainScreen.
     */
    public MainActionRunnable(Object obj, Object obj2, int i) {
        this.$r8$classId = i;
        this.$userSession = obj;
        this.$this_MainScreen = obj2;
    }
}
