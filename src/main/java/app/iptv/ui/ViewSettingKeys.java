/*
 * Holds twenty-two shared ComposableBlock constants, built once in the static initializer. Each
 * has a fixed int key, a body from SettingCardContent, SettingsDialogAction, VipScreenContent or
 * ParentalActionButtons, and false. Two more fields, usernamePlaceholder and passwordPlaceholder,
 * give second names to viewSeventeenth and viewEighteenth.
 */
package app.iptv.ui;

import lambdas.ComposableBlock;

/**
 * Abstract and never instantiated; only its static fields are read.
 */
public abstract class ViewSettingKeys {
    public static final ComposableBlock viewFirst;
    public static final ComposableBlock viewSecond;
    public static final ComposableBlock viewThird;
    public static final ComposableBlock viewFourth;
    public static final ComposableBlock viewFifth;
    public static final ComposableBlock viewSixth;
    public static final ComposableBlock viewSeventh;
    public static final ComposableBlock viewEighth;
    public static final ComposableBlock viewNinth;
    public static final ComposableBlock viewTenth;
    public static final ComposableBlock viewEleventh;
    public static final ComposableBlock viewTwelfth;
    public static final ComposableBlock viewThirteenth;
    public static final ComposableBlock viewFourteenth;
    public static final ComposableBlock viewFifteenth;
    public static final ComposableBlock viewSixteenth;
    public static final ComposableBlock viewSeventeenth;
    public static final ComposableBlock viewEighteenth;
    public static final ComposableBlock viewNineteenth;
    public static final ComposableBlock viewTwentieth;
    public static final ComposableBlock viewTwentyFirst;
    public static final ComposableBlock viewTwentySecond;

    static {
        // SettingCardContent supplies ten bodies, SettingsDialogAction six, VipScreenContent four
        // and ParentalActionButtons two. The ordinal name does not say which.
        viewFirst = new ComposableBlock(-743552947, SettingCardContent.viewFirstBody, false);
        viewSecond = new ComposableBlock(780746336, SettingCardContent.viewSecondBody, false);
        viewThird = new ComposableBlock(-882567287, SettingCardContent.viewThirdBody, false);
        viewFourth = new ComposableBlock(-1392895806, SettingsDialogAction.resetPinDialog, false);
        viewFifth = new ComposableBlock(-1082050051, SettingCardContent.viewFifthBody, false);
        viewSixth = new ComposableBlock(-1064348923, SettingsDialogAction.logsDialog, false);
        viewSeventh = new ComposableBlock(-830840512, SettingCardContent.viewSeventhBody, false);
        viewEighth = new ComposableBlock(1866307811, SettingCardContent.viewEighthBody, false);
        viewNinth = new ComposableBlock(-15324372, SettingCardContent.viewNinthBody, false);
        viewTenth = new ComposableBlock(-745980474, VipScreenContent.logoutButton, false);
        viewEleventh = new ComposableBlock(-512472063, SettingCardContent.viewEleventhBody, false);
        viewTwelfth = new ComposableBlock(708070097, VipScreenContent.authenticateVipButton, false);
        viewThirteenth = new ComposableBlock(-1155217524, SettingCardContent.viewThirteenthBody, false);
        viewFourteenth = new ComposableBlock(1014416851, VipScreenContent.cancelButton, false);
        viewFifteenth = new ComposableBlock(-848870770, SettingCardContent.viewFifteenthBody, false);
        viewSixteenth = new ComposableBlock(1508449092, VipScreenContent.vipAuthHeader, false);
        // viewSeventeenth and viewEighteenth are also reachable as usernamePlaceholder and
        // passwordPlaceholder, so a change here affects both names.
        viewSeventeenth = new ComposableBlock(961077940, SettingsDialogAction.vipLoginUserIdDialog, false);
        viewEighteenth = new ComposableBlock(-1503963029, SettingsDialogAction.vipLoginPasswordDialog, false);
        viewNineteenth = new ComposableBlock(-1877262759, ParentalActionButtons.reloadButton, false);
        viewTwentieth = new ComposableBlock(-1270756771, ParentalActionButtons.cancelOutlinedButton, false);
        viewTwentyFirst = new ComposableBlock(1381501805, SettingsDialogAction.playlistUrlInputDialog, false);
        viewTwentySecond = new ComposableBlock(-656165155, SettingsDialogAction.sampleLinkDialog, false);
    }

    // The names PlaylistPanelContent reads the VIP credential placeholders by.
    public static final ComposableBlock usernamePlaceholder = viewSeventeenth;
    /**
     * These initializers run after the static block because Java runs static initializers in
     * textual order. Moved above that block, they would copy null.
     */
    public static final ComposableBlock passwordPlaceholder = viewEighteenth;
}
