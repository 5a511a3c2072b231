package app.iptv.ui;

import com.selsatec.iptv.core.ads.DeviceSyncState;

import app.helpers.AppHelpers;
import app.parental.ParentalControlState;

/**
 * Holds every argument of AppHelpers.SettingsScreen and repeats that call with the same values
 * each time it is invoked.
 */
public final class SettingsScreenContent implements F2.e_2 {
    public final String appVersion;
    public final boolean isDebug;
    public final String userName;
    public final boolean isLoggedIn;
    public final F2.c_2 onFirstParam;
    public final F2.c_2 onSecondParam;
    public final F2.a_2 onRefresh;
    public final F2.a_2 onSync;
    public final F2.e_2 contentLambda;
    public final F2.a_2 onOpenDns;
    public final ParentalControlState adsConfig;
    public final F2.c_2 onFourthParam;
    public final F2.c_2 onQuality;
    public final F2.a_2 onAbout;
    public final F2.c_2 onPrivacy;
    public final F2.c_2 onThirdParam;
    public final F2.c_2 onLogout;
    public final F2.a_2 onBack;
    public final F2.c_2 onFifthParam;
    public final F2.c_2 onSixthParam;
    public final F2.c_2 onSeventhParam;
    public final F2.c_2 onEighthParam;
    public final F2.a_2 onFirstAction;
    public final F2.a_2 onSecondAction;
    public final F2.a_2 onThirdAction;
    public final DeviceSyncState deviceSyncState;
    public final F2.a_2 onFourthAction;
    public final boolean firstToggle;
    public final boolean secondToggle;
    public final F2.a_2 onFifthAction;
    public final F2.c_2 onNinthParam;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    /**
     * The parameter order must match SettingsScreen exactly. Many neighboring parameters share a
     * type (F2.c_2, F2.a_2, boolean), so swapping two still compiles. The callback would then
     * reach the wrong parameter with no error at build time or run time.
     */
    public SettingsScreenContent(String appVersion, boolean isDebug, String userName, boolean isLoggedIn, F2.c_2 onFirstParam, F2.c_2 onSecondParam, F2.a_2 onRefresh, F2.a_2 onSync, F2.e_2 contentLambda, F2.a_2 onOpenDns,
            ParentalControlState adsConfig, F2.c_2 onFourthParam, F2.c_2 onQuality, F2.a_2 onAbout, F2.c_2 onPrivacy, F2.c_2 onThirdParam, F2.c_2 onLogout, F2.a_2 onBack, F2.c_2 onFifthParam, F2.c_2 onSixthParam,
            F2.c_2 onSeventhParam, F2.c_2 onEighthParam, F2.a_2 onFirstAction, F2.a_2 onSecondAction, F2.a_2 onThirdAction, DeviceSyncState deviceSyncState, F2.a_2 onFourthAction, boolean firstToggle,
            boolean secondToggle, F2.a_2 onFifthAction, F2.c_2 onNinthParam, int changed, int changed1, int changed2, int changed3) {
        this.appVersion = appVersion;
        this.isDebug = isDebug;
        this.userName = userName;
        this.isLoggedIn = isLoggedIn;
        this.onFirstParam = onFirstParam;
        this.onSecondParam = onSecondParam;
        this.onRefresh = onRefresh;
        this.onSync = onSync;
        this.contentLambda = contentLambda;
        this.onOpenDns = onOpenDns;
        this.adsConfig = adsConfig;
        this.onFourthParam = onFourthParam;
        this.onQuality = onQuality;
        this.onAbout = onAbout;
        this.onPrivacy = onPrivacy;
        this.onThirdParam = onThirdParam;
        this.onLogout = onLogout;
        this.onBack = onBack;
        this.onFifthParam = onFifthParam;
        this.onSixthParam = onSixthParam;
        this.onSeventhParam = onSeventhParam;
        this.onEighthParam = onEighthParam;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.deviceSyncState = deviceSyncState;
        this.onFourthAction = onFourthAction;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.onFifthAction = onFifthAction;
        this.onNinthParam = onNinthParam;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I.m_2 composer = (I.m_2) obj;
        // Only the first of the four masks has its low bit forced on before c0; for example,
        // changed 4 becomes 5. changed1, changed2 and changed3 go to c0 as stored, so a new mask
        // added later must not pick up the "| 1".
        int updatedChanged = I.d_2.c0(this.changed | 1);
        int updatedChanged1 = I.d_2.c0(this.changed1);
        int updatedChanged2 = I.d_2.c0(this.changed2);
        int updatedChanged3 = I.d_2.c0(this.changed3);
        F2.a_2 onFifthAction = this.onFifthAction;
        F2.c_2 onNinthParam = this.onNinthParam;
        AppHelpers.SettingsScreen(this.appVersion, this.isDebug, this.userName, this.isLoggedIn, this.onFirstParam, this.onSecondParam, this.onRefresh, this.onSync, this.contentLambda, this.onOpenDns, this.adsConfig, this.onFourthParam, this.onQuality, this.onAbout, this.onPrivacy, this.onThirdParam, this.onLogout, this.onBack, this.onFifthParam, this.onSixthParam, this.onSeventhParam, this.onEighthParam, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.deviceSyncState, this.onFourthAction, this.firstToggle, this.secondToggle, onFifthAction, onNinthParam, composer, updatedChanged, updatedChanged1, updatedChanged2, updatedChanged3);
        return s2.o_2.a;
    }
}
