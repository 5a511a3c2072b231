/*
 * Callbacks for a popup ad on MainActivity, each built around dismissPopupAd on the activity's
 * AdSessionManager. Branch 0 dismisses only when the ad allows the close X. Branch 1 and any
 * branch outside 0 to 2 dismiss unconditionally with false. Branch 2 dismisses with true and then
 * tries to open the ad's target URL through an ACTION_VIEW intent.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;

import com.selsatec.iptv.core.ads.AdSessionManager;
import com.selsatec.iptv.core.ads.PopupAdItem;
import com.selsatec.iptv.ui.MainActivity;

/**
 * Each constructor fixes one branch, and invoke picks the dismissal path from it. Every path
 * returns kotlin.Unit.INSTANCE.
 */
public final class PopupAdAction implements kotlin.jvm.functions.Function0 {

    public final int branch;
    public final PopupAdItem popupAd;
    public final MainActivity activity;

    /**
     * The two-argument constructor always yields branch 0, the close-X path.
     */
    public PopupAdAction(PopupAdItem popupAd, MainActivity activity) {
        this.branch = 0;
        this.popupAd = popupAd;
        this.activity = activity;
    }

    public PopupAdAction(MainActivity activity, PopupAdItem popupAd, int branch) {
        this.branch = branch;
        this.activity = activity;
        this.popupAd = popupAd;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                PopupAdItem popupAd = this.popupAd;
                // When the close X is not allowed, this call does nothing at all.
                if (popupAd.getAllowCloseX()) {
                    activity.getAdSessionManager().dismissPopupAd(popupAd, false);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1:
                activity.getAdSessionManager().dismissPopupAd(popupAd, false);
                return kotlin.Unit.INSTANCE;
            case 2: {
                // Dismisses the popup, then opens its target link.
                AdSessionManager manager = activity.getAdSessionManager();
                PopupAdItem popupAd = this.popupAd;
                manager.dismissPopupAd(popupAd, true);
                try {
                    // The dismissal has already run before this launch, so a failed launch, such
                    // as ActivityNotFoundException when no app handles the URL, still leaves the
                    // ad dismissed.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(popupAd.getTargetUrl())));
                } catch (Exception e) {
                    // Ignored when the link cannot be opened.
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                activity.getAdSessionManager().dismissPopupAd(popupAd, false);
                return kotlin.Unit.INSTANCE;
        }
    }
}
