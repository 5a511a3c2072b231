/*
 * Holds two shared ComposableBlock constants, built once in the static initializer from fixed keys
 * and bodies taken from DPadCardVariant and VipScreenContent.
 */
package app.iptv.ui;

import lambdas.ComposableBlock;

public abstract class SettingKeysExtra {
    public static final ComposableBlock primarySetting;
    public static final ComposableBlock secondarySetting;

    static {
        primarySetting = new ComposableBlock(-1885149239, DPadCardVariant.primarySettingBody, false);
        secondarySetting = new ComposableBlock(811779403, VipScreenContent.playerFullscreenIcon, false);
    }
}
