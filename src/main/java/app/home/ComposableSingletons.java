package app.home;

/**
 * Every entry is a static final built once when the class loads and then shared by all callers.
 * Each entry passes the same final false argument.
 */
public abstract class ComposableSingletons {

    /**
     * Each entry pairs a fixed first argument with its content; change them together.
     */
    public static final Q.a_2 dpadPrimary = new Q.a_2(172363532,
            DPadCardContent.PRIMARY, false);
    public static final Q.a_2 dpadSecondary = new Q.a_2(310539450,
            DPadCardContent.SECONDARY, false);
    public static final Q.a_2 dpadTertiary = new Q.a_2(-108894661,
            DPadCardContent.TERTIARY, false);
    public static final Q.a_2 dpadQuaternary = new Q.a_2(748152279,
            DPadCardContent.QUATERNARY, false);
    public static final Q.a_2 dpadQuinary = new Q.a_2(-316124285,
            DPadCardContent.QUINARY, false);
    public static final Q.a_2 dpadSenary = new Q.a_2(-1814251643,
            DPadCardContent.SENARY, false);
    public static final Q.a_2 dpadSeptenary = new Q.a_2(202812963,
            DPadCardContent.SEPTENARY, false);
    public static final Q.a_2 dpadOctonary = new Q.a_2(847523658,
            DPadCardContent.OCTONARY, false);
    public static final Q.a_2 dpadNonary = new Q.a_2(359035841,
            DPadCardContent.NONARY, false);

    public static final Q.a_2 topBarTitle = new Q.a_2(-1073218072,
            TopBarActions.titleAction, false);
    public static final Q.a_2 topBarExit = new Q.a_2(-1554946168,
            TopBarActions.exitAction, false);
    public static final Q.a_2 topBarExitApp = new Q.a_2(-879786042,
            TopBarActions.exitAppAction, false);
    public static final Q.a_2 topBarRefresh = new Q.a_2(-981696369,
            TopBarActions.refreshAction, false);
    public static final Q.a_2 topBarShare = new Q.a_2(1375841087,
            TopBarActions.shareAction, false);
}
