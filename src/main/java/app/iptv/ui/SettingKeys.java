/*
 * Holds twenty-one shared ComposableBlock constants, built once in the static initializer. Each
 * pairs a fixed int key with a body from VipScreenContent, DPadCardVariant or
 * ParentalActionButtons, plus the flag false.
 */
package app.iptv.ui;

import lambdas.ComposableBlock;

/**
 * Abstract and never instantiated. Readers use only the static fields, and the first read runs the
 * whole static block.
 */
public abstract class SettingKeys {
    public static final ComposableBlock firstSetting;
    public static final ComposableBlock secondSetting;
    public static final ComposableBlock thirdSetting;
    public static final ComposableBlock fourthSetting;
    public static final ComposableBlock fifthSetting;
    public static final ComposableBlock sixthSetting;
    public static final ComposableBlock seventhSetting;
    public static final ComposableBlock eighthSetting;
    public static final ComposableBlock ninthSetting;
    public static final ComposableBlock tenthSetting;
    public static final ComposableBlock eleventhSetting;
    public static final ComposableBlock twelfthSetting;
    public static final ComposableBlock thirteenthSetting;
    public static final ComposableBlock fourteenthSetting;
    public static final ComposableBlock fifteenthSetting;
    public static final ComposableBlock sixteenthSetting;
    public static final ComposableBlock seventeenthSetting;
    public static final ComposableBlock eighteenthSetting;
    public static final ComposableBlock nineteenthSetting;
    public static final ComposableBlock twentiethSetting;
    public static final ComposableBlock twentyFirstSetting;

    static {
        // VipScreenContent supplies ten of the bodies, DPadCardVariant nine and
        // ParentalActionButtons two. A field's name does not say which class its body comes from.
        firstSetting = new ComposableBlock(-1731207970, VipScreenContent.testVipHintOne, false);
        secondSetting = new ComposableBlock(-74028025, VipScreenContent.passwordMaskTwo, false);
        thirdSetting = new ComposableBlock(-1571209215, VipScreenContent.continueWithVipButtonTwo, false);
        // Ordinal names follow declaration order only. For example, fourthSetting takes its body
        // from DPadCardVariant, while thirdSetting and fifthSetting use VipScreenContent.
        fourthSetting = new ComposableBlock(-132342170, DPadCardVariant.fourthSettingBody, false);
        fifthSetting = new ComposableBlock(-1525260182, VipScreenContent.continueWithAdsButtonTwo, false);
        sixthSetting = new ComposableBlock(-1753499249, DPadCardVariant.sixthSettingBody, false);
        seventhSetting = new ComposableBlock(-1244777332, DPadCardVariant.seventhSettingBody, false);
        eighthSetting = new ComposableBlock(-1552862347, DPadCardVariant.eighthSettingBody, false);
        ninthSetting = new ComposableBlock(-1363930695, VipScreenContent.testVipHintThree, false);
        tenthSetting = new ComposableBlock(-1101631006, VipScreenContent.passwordMaskFour, false);
        eleventhSetting = new ComposableBlock(351567270, VipScreenContent.continueWithVipButton, false);
        twelfthSetting = new ComposableBlock(454006923, DPadCardVariant.twelfthSettingBody, false);
        thirteenthSetting = new ComposableBlock(879846543, VipScreenContent.continueWithAdsButtonThree, false);
        fourteenthSetting = new ComposableBlock(540105268, DPadCardVariant.fourteenthSettingBody, false);
        fifteenthSetting = new ComposableBlock(-116060751, DPadCardVariant.fifteenthSettingBody, false);
        sixteenthSetting = new ComposableBlock(-1190915302, DPadCardVariant.sixteenthSettingBody, false);
        seventeenthSetting = new ComposableBlock(-679954257, DPadCardVariant.seventeenthSettingBody, false);
        // The two ParentalActionButtons bodies, dismissButton and cancelButton, sit next to each
        // other as eighteenthSetting and nineteenthSetting.
        eighteenthSetting = new ComposableBlock(-1167786617, ParentalActionButtons.dismissButton, false);
        nineteenthSetting = new ComposableBlock(575046147, ParentalActionButtons.cancelButton, false);
        twentiethSetting = new ComposableBlock(1337369331, VipScreenContent.loadM3uTitle, false);
        // Each static final field is assigned exactly once here. A new constant needs both a field
        // declaration and an assignment in this block, or the class will not compile.
        twentyFirstSetting = new ComposableBlock(-370924157, VipScreenContent.playlistUrlPlaceholder, false);
    }
}
