/*
 * Holds shared ComposableBlock instances, each built once when the class loads from a fixed
 * numeric key, a content lambda and a false flag. Nine blocks wrap the DPadCardContent variants
 * and five wrap the TopBarActions lambdas. The referral panel reuses two of the top-bar blocks by
 * reference and adds two new blocks built from ReferralButtonLabels. Because the fields are static
 * final, every composable that reads one gets the same instance.
 */
package app.home;

import lambdas.ComposableBlock;

public abstract class ComposableSingletons {

    public static final ComposableBlock dpadPrimary = new ComposableBlock(172363532,
            DPadCardContent.PRIMARY, false);
    public static final ComposableBlock dpadSecondary = new ComposableBlock(310539450,
            DPadCardContent.SECONDARY, false);
    public static final ComposableBlock dpadTertiary = new ComposableBlock(-108894661,
            DPadCardContent.TERTIARY, false);
    public static final ComposableBlock dpadQuaternary = new ComposableBlock(748152279,
            DPadCardContent.QUATERNARY, false);
    public static final ComposableBlock dpadQuinary = new ComposableBlock(-316124285,
            DPadCardContent.QUINARY, false);
    public static final ComposableBlock dpadSenary = new ComposableBlock(-1814251643,
            DPadCardContent.SENARY, false);
    public static final ComposableBlock dpadSeptenary = new ComposableBlock(202812963,
            DPadCardContent.SEPTENARY, false);
    public static final ComposableBlock dpadOctonary = new ComposableBlock(847523658,
            DPadCardContent.OCTONARY, false);
    public static final ComposableBlock dpadNonary = new ComposableBlock(359035841,
            DPadCardContent.NONARY, false);

    public static final ComposableBlock topBarTitle = new ComposableBlock(-1073218072,
            TopBarActions.titleAction, false);
    public static final ComposableBlock topBarExit = new ComposableBlock(-1554946168,
            TopBarActions.exitAction, false);
    public static final ComposableBlock topBarExitApp = new ComposableBlock(-879786042,
            TopBarActions.exitAppAction, false);
    public static final ComposableBlock topBarRefresh = new ComposableBlock(-981696369,
            TopBarActions.refreshAction, false);
    public static final ComposableBlock topBarShare = new ComposableBlock(1375841087,
            TopBarActions.shareAction, false);

    /**
     * The referral panel's blocks (ReferralScreenContent): the share button and the App ID field's placeholder
     * are the share and title labels above; Apply and Close draw ReferralButtonLabels.
     */
    public static final ComposableBlock shareButtonContent = topBarShare;
    /**
     * Java initialises static fields from top to bottom, so topBarShare and topBarTitle are
     * already set when these two aliases read them. Moved above those fields, the aliases would
     * not compile as forward references.
     */
    public static final ComposableBlock appIdPlaceholder = topBarTitle;
    /**
     * Unlike the two aliases, Apply and Close are new instances, each with its own key.
     */
    public static final ComposableBlock applyButtonContent = new ComposableBlock(-1204473961,
            ReferralButtonLabels.apply, false);
    public static final ComposableBlock secondaryButtonContent = new ComposableBlock(1639520218,
            ReferralButtonLabels.close, false);
}
