/*
 * Builds twenty-six ComposableBlock constants once, in the static initializer. Each one pairs a
 * fixed int key with a body from VipScreenContent, DPadCardVariant, SettingCardContent or
 * ParentalActionButtons, plus false. The fields are public static final, so every reader shares
 * the same instances. Reading any field first runs the whole static block, which reads static
 * fields of those four classes and so initializes them too.
 */
package app.iptv.ui;

import lambdas.ComposableBlock;

/**
 * Declared abstract, so it cannot be instantiated; only its static fields are used.
 */
public abstract class PlayerSettingKeys {
    /**
     * The ordinal names follow declaration order only. The key and body of each constant come from
     * its assignment in the static block, not from its name.
     */
    public static final ComposableBlock playerFirst;
    public static final ComposableBlock playerSecond;
    public static final ComposableBlock playerThird;
    public static final ComposableBlock playerFourth;
    public static final ComposableBlock playerFifth;
    public static final ComposableBlock playerSixth;
    public static final ComposableBlock playerSeventh;
    public static final ComposableBlock playerEighth;
    public static final ComposableBlock playerNinth;
    public static final ComposableBlock playerTenth;
    public static final ComposableBlock playerEleventh;
    public static final ComposableBlock playerTwelfth;
    public static final ComposableBlock playerThirteenth;
    public static final ComposableBlock playerFourteenth;
    public static final ComposableBlock playerFifteenth;
    public static final ComposableBlock playerSixteenth;
    public static final ComposableBlock playerSeventeenth;
    public static final ComposableBlock playerEighteenth;
    public static final ComposableBlock playerNineteenth;
    public static final ComposableBlock playerTwentieth;
    public static final ComposableBlock playerTwentyFirst;
    public static final ComposableBlock playerTwentySecond;
    public static final ComposableBlock playerTwentyThird;
    public static final ComposableBlock playerTwentyFourth;
    public static final ComposableBlock playerTwentyFifth;
    public static final ComposableBlock playerTwentySixth;

    static {
        // Every block gets the same false third argument; only the key and the body differ from
        // one constant to the next.
        playerFirst = new ComposableBlock(-1073775707, VipScreenContent.playerLoadingText, false);
        playerSecond = new ComposableBlock(-1386271765, VipScreenContent.retrySoftwareButton, false);
        // Bodies come from the holder classes in no fixed pattern. For example, playerThird uses
        // DPadCardVariant while playerFifth uses SettingCardContent, so to change a constant, look
        // up its body in the class named in its assignment.
        playerThird = new ComposableBlock(-1039090266, DPadCardVariant.playerThirdBody, false);
        playerFourth = new ComposableBlock(-802540479, DPadCardVariant.playerFourthBody, false);
        // SettingCardContent supplies five bodies in a row, playerFifth through playerNinth, and
        // none of the others.
        playerFifth = new ComposableBlock(-194718102, SettingCardContent.playerFifthBody, false);
        playerSixth = new ComposableBlock(-1747433928, SettingCardContent.playerSixthBody, false);
        playerSeventh = new ComposableBlock(139631200, SettingCardContent.playerSeventhBody, false);
        playerEighth = new ComposableBlock(1094704703, SettingCardContent.playerEighthBody, false);
        playerNinth = new ComposableBlock(-635361266, SettingCardContent.playerNinthBody, false);
        // DPadCardVariant supplies ten bodies, more than any other holder, including playerTenth
        // through playerTwelfth.
        playerTenth = new ComposableBlock(-123283155, DPadCardVariant.playerTenthBody, false);
        playerEleventh = new ComposableBlock(388794956, DPadCardVariant.playerEleventhBody, false);
        playerTwelfth = new ComposableBlock(900873067, DPadCardVariant.playerTwelfthBody, false);
        // ParentalActionButtons supplies three bodies: playerThirteenth, playerNineteenth and
        // playerTwentySecond.
        playerThirteenth = new ComposableBlock(1428411346, ParentalActionButtons.closeButton, false);
        // VipScreenContent supplies eight bodies, from playerFirst and playerSecond through
        // playerTwentyFourth.
        playerFourteenth = new ComposableBlock(-1896334106, VipScreenContent.videoQualityButton, false);
        playerFifteenth = new ComposableBlock(-2102646807, DPadCardVariant.playerFifteenthBody, false);
        playerSixteenth = new ComposableBlock(-917378990, VipScreenContent.closeButtonTwo, false);
        playerSeventeenth = new ComposableBlock(1570634573, DPadCardVariant.playerSeventeenthBody, false);
        playerEighteenth = new ComposableBlock(-68835067, VipScreenContent.audioStreamsButton, false);
        playerNineteenth = new ComposableBlock(788442128, ParentalActionButtons.addButton, false);
        playerTwentieth = new ComposableBlock(1758663972, VipScreenContent.subtitlesButton, false);
        playerTwentyFirst = new ComposableBlock(1552351271, DPadCardVariant.playerTwentyFirstBody, false);
        playerTwentySecond = new ComposableBlock(-1679026129, ParentalActionButtons.moveButton, false);
        playerTwentyThird = new ComposableBlock(-708804285, VipScreenContent.readAheadButton, false);
        playerTwentyFourth = new ComposableBlock(1884583030, VipScreenContent.showDetailsButton, false);
        playerTwentyFifth = new ComposableBlock(1607537550, DPadCardVariant.playerTwentyFifthBody, false);
        // The last constant. A new one needs both a field declaration above and an assignment in
        // this block, because a static final field must be assigned exactly once.
        playerTwentySixth = new ComposableBlock(1335969376, DPadCardVariant.playerTwentySixthBody, false);
    }
}
