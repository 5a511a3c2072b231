package app.ui.settings;

/**
 * Three button contents, keyed as in ChannelComposables. lambda$2023778979$1 is built with the
 * negative key -2023778979.
 */
public abstract class LockComposables {
    public static final Q.a_2 lambda$1173870428$1;
    public static final Q.a_2 lambda$2023778979$1;
    public static final Q.a_2 lambda$860975636$1;

    static {
        UpdateDialogLambdas updateDialogLambdas = UpdateDialogLambdas.okButton;
        lambda$1173870428$1 = new Q.a_2(1173870428, updateDialogLambdas, false);
        UpdateDialogLambdas updateDialogLambdas2 = UpdateDialogLambdas.backButton;
        lambda$2023778979$1 = new Q.a_2(-2023778979, updateDialogLambdas2, false);
        UpdateDialogLambdas updateDialogLambdas3 = UpdateDialogLambdas.menuButton;
        lambda$860975636$1 = new Q.a_2(860975636, updateDialogLambdas3, false);
    }
}
