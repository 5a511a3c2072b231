/*
 * Composable content that calls AppHelpers.SettingsScreen with thirty-one values and four change
 * masks captured at construction. The values are the screen's strings, flags, callbacks, a
 * ParentalControlState and a DeviceSyncState, passed through unchanged and in one fixed order on
 * each invoke. Only the masks are altered: each goes through updateChangedFlags before the call.
 */
package app.iptv.ui;

import com.selsatec.iptv.core.ads.DeviceSyncState;

import app.helpers.AppHelpers;
import app.parental.ParentalControlState;

public final class SettingsScreenContent implements kotlin.jvm.functions.Function2 {
    /**
     * appVersion and userName are the two String values, at positions 1 and 3; isDebug and
     * isLoggedIn sit at 2 and 4.
     */
    public final String appVersion;
    public final boolean isDebug;
    public final String userName;
    public final boolean isLoggedIn;
    /**
     * The Function1 callbacks are named onFirstParam to onNinthParam, but the numbers do not
     * follow their positions: onFourthParam comes before onThirdParam, and onNinthParam is the
     * last value of all. Match them to SettingsScreen by position, not by number.
     */
    public final kotlin.jvm.functions.Function1 onFirstParam;
    public final kotlin.jvm.functions.Function1 onSecondParam;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function0 onSync;
    /**
     * The only Function2 among the values; it is forwarded at position 9 and never invoked here.
     */
    public final kotlin.jvm.functions.Function2 contentLambda;
    public final kotlin.jvm.functions.Function0 onOpenDns;
    /**
     * Holds a ParentalControlState and goes to SettingsScreen as the eleventh value.
     */
    public final ParentalControlState adsConfig;
    public final kotlin.jvm.functions.Function1 onFourthParam;
    public final kotlin.jvm.functions.Function1 onQuality;
    public final kotlin.jvm.functions.Function0 onAbout;
    public final kotlin.jvm.functions.Function1 onPrivacy;
    public final kotlin.jvm.functions.Function1 onThirdParam;
    public final kotlin.jvm.functions.Function1 onLogout;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onFifthParam;
    public final kotlin.jvm.functions.Function1 onSixthParam;
    public final kotlin.jvm.functions.Function1 onSeventhParam;
    public final kotlin.jvm.functions.Function1 onEighthParam;
    /**
     * onFirstAction to onFifthAction are Function0 values at positions 23, 24, 25, 27 and 30, with
     * deviceSyncState at 26 and the two toggles at 28 and 29 between them.
     */
    public final kotlin.jvm.functions.Function0 onFirstAction;
    public final kotlin.jvm.functions.Function0 onSecondAction;
    public final kotlin.jvm.functions.Function0 onThirdAction;
    public final DeviceSyncState deviceSyncState;
    public final kotlin.jvm.functions.Function0 onFourthAction;
    public final boolean firstToggle;
    public final boolean secondToggle;
    public final kotlin.jvm.functions.Function0 onFifthAction;
    public final kotlin.jvm.functions.Function1 onNinthParam;
    /**
     * Four masks, matching the four trailing int parameters SettingsScreen takes after the
     * composer; stored raw and converted only in invoke.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;

    /**
     * The parameter order must match SettingsScreen exactly. Many neighboring parameters share a
     * type (kotlin.jvm.functions.Function1, kotlin.jvm.functions.Function0, boolean), so swapping two still compiles. The callback would then
     * reach the wrong parameter with no error at build time or run time.
     */
    public SettingsScreenContent(String appVersion, boolean isDebug, String userName, boolean isLoggedIn, kotlin.jvm.functions.Function1 onFirstParam, kotlin.jvm.functions.Function1 onSecondParam, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function0 onSync, kotlin.jvm.functions.Function2 contentLambda, kotlin.jvm.functions.Function0 onOpenDns,
            ParentalControlState adsConfig, kotlin.jvm.functions.Function1 onFourthParam, kotlin.jvm.functions.Function1 onQuality, kotlin.jvm.functions.Function0 onAbout, kotlin.jvm.functions.Function1 onPrivacy, kotlin.jvm.functions.Function1 onThirdParam, kotlin.jvm.functions.Function1 onLogout, kotlin.jvm.functions.Function0 onBack, kotlin.jvm.functions.Function1 onFifthParam, kotlin.jvm.functions.Function1 onSixthParam,
            kotlin.jvm.functions.Function1 onSeventhParam, kotlin.jvm.functions.Function1 onEighthParam, kotlin.jvm.functions.Function0 onFirstAction, kotlin.jvm.functions.Function0 onSecondAction, kotlin.jvm.functions.Function0 onThirdAction, DeviceSyncState deviceSyncState, kotlin.jvm.functions.Function0 onFourthAction, boolean firstToggle,
            boolean secondToggle, kotlin.jvm.functions.Function0 onFifthAction, kotlin.jvm.functions.Function1 onNinthParam, int changed, int changed1, int changed2, int changed3) {
        // No value is checked: each argument, null included, is stored as given and forwarded as
        // is.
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
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is never read; all masks come from the fields, so every invoke repeats the
        // call with the state captured at construction.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Only the first of the four masks has its low bit forced on before the call; for example,
        // changed 4 becomes 5. changed1, changed2 and changed3 go to the call as stored, so a new mask
        // added later must not pick up the "| 1".
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updatedChanged2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        int updatedChanged3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed3);
        // Order: thirty-one values, then the composer, then the four adjusted masks; the call's
        // result is dropped and Unit returned.
        AppHelpers.SettingsScreen(this.appVersion, this.isDebug, this.userName, this.isLoggedIn, this.onFirstParam, this.onSecondParam, this.onRefresh, this.onSync, this.contentLambda, this.onOpenDns, this.adsConfig, this.onFourthParam, this.onQuality, this.onAbout, this.onPrivacy, this.onThirdParam, this.onLogout, this.onBack, this.onFifthParam, this.onSixthParam, this.onSeventhParam, this.onEighthParam, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.deviceSyncState, this.onFourthAction, this.firstToggle, this.secondToggle, this.onFifthAction, this.onNinthParam, composer, updatedChanged, updatedChanged1, updatedChanged2, updatedChanged3);
        return kotlin.Unit.INSTANCE;
    }
}
