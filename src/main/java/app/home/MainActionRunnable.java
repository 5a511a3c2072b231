/*
 * Bundles several home-screen actions into one Function0 and picks one by kind when invoked. The
 * actions are: handing the current session to a callback, resetting the parental PIN to its
 * default and reporting it, unlocking a category, passing a banner item to a callback, calling a
 * callback with null and switching a flag off, and toggling playback after recording interaction
 * time. The fields are set once at construction and never change, so the kind given must match the
 * objects that its case casts primary and secondary to.
 */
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
 * Runs one of several actions chosen by kind. Each case casts the two fields to its own
 * types, so an id paired with the wrong objects fails with ClassCastException.
 */
public final class MainActionRunnable implements Function0 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    /**
     * Stores the activity as primary; kinds 0 to 2 cast primary to MainActivity.
     */
    public MainActionRunnable(MainActivity mainActivity, Object secondary, int kind) {
        this.kind = kind;
        this.primary = mainActivity;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Reads the session at call time and hands it to the callback held in
                    // secondary.
                    UserSession session = ((MainActivity) this.primary).getSessionStore().getCurrentSession();
                    ((Function1) this.secondary).invoke(session);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MainActivity activity = (MainActivity) this.primary;
                    // When the admin lock is set, only the toast is shown; no preference is
                    // written and nothing is reported.
                    if (activity.getParentalControls().isPinLockedByAdmin()) {
                        Toast.makeText(activity, "\ud83d\udd12 PIN changes are blocked by Administrator.", Toast.LENGTH_LONG).show();
                    } else {
                        ParentalControls controls = activity.getParentalControls();
                        if (!controls.isPinLockedByAdmin()) {
                            // Clears the in-memory customized flag, then stores the default PIN
                            // with source "default" and the persisted customized flag set to
                            // false, so memory and stored values agree.
                            controls.pinCustomized = false;
                            String pin = controls.getDefaultPin();
                            controls.prefs.edit().putString("parental_pin_4digit", pin).putBoolean("parental_pin_customized", false)
                                    .putString("parental_pin_source", "default").apply();
                            // Runs only after the default PIN has been stored.
                            controls.onPinChanged();
                            // The PIN is read back instead of reusing pin, so the toast and the
                            // report both show whatever getPin returns after the change.
                            String newPin = activity.getParentalControls().getPin();
                            Toast.makeText(activity, "PIN reset to default (" + newPin + ")", Toast.LENGTH_SHORT).show();
                            AdSessionManager manager = activity.getAdSessionManager();
                            // The revision falls back to 0 if that preference has never been
                            // written.
                            int revision = activity.getParentalControls().prefs.getInt("parental_pin_revision", 0);
                            UserSession session = (UserSession) this.secondary;
                            String username;
                            // secondary may be null here; a missing session or a null username is
                            // reported as an empty string.
                            if (session != null) {
                                username = session.getUsername();
                            } else {
                                username = null;
                            }
                            // The report carries the reason "reset" and the revision read above,
                            // and passes a PinSyncCallback bound to the activity as the
                            // three-argument completion callback.
                            manager.reportPinChangeToServer(newPin, "reset", revision, username == null ? "" : username,
                                    (kotlin.jvm.functions.Function3) new PinSyncCallback(activity, 1));
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ParentalControls controls = ((MainActivity) this.primary).getParentalControls();
                    Category category = (Category) this.secondary;
                    // Passing false unlocks the category, which is identified by both its id and
                    // its name.
                    controls.setCategoryLocked(false, category.getId(), category.getName());
                    return Unit.INSTANCE;
                }
            case 3:
                ((Function1) this.secondary).invoke((BannerAdItem) this.primary);
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.secondary).invoke(null);
                ((androidx.compose.runtime.MutableState) this.primary).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                {
                    // The timestamp is recorded before the toggle, so every press counts as
                    // interaction, even when there is no player.
                    long now = System.currentTimeMillis();
                    PlayerOverlaysKt.setLastInteraction((androidx.compose.runtime.MutableState) this.primary, now);
                    PlayerManager playerManager = (PlayerManager) this.secondary;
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
     * This constructor assigns its arguments in the opposite order: the first goes to secondary
     * and the second to primary.
     */
    public MainActionRunnable(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }
}
