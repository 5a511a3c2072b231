/*
 * Builds three ComposableLambdaImpl constants once during class initialization from the
 * getOkButton, getBackButton and getMenuButton results of UpdateDialogLambdas.Companion, each with
 * a fixed key and false as the second constructor argument.
 */
package app.ui.settings;

public abstract class LockComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda$1173870428$1;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda$2023778979$1;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl lambda$860975636$1;

    static {
        UpdateDialogLambdas updateDialogLambdas = UpdateDialogLambdas.Companion.getOkButton();
        lambda$1173870428$1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(1173870428, false, updateDialogLambdas);
        UpdateDialogLambdas updateDialogLambdas2 = UpdateDialogLambdas.Companion.getBackButton();
        // The field name drops the sign: this constant is built with key -2023778979. Unlike
        // ComposableBlock, the key is followed by the boolean and then the content.
        lambda$2023778979$1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2023778979, false, updateDialogLambdas2);
        UpdateDialogLambdas updateDialogLambdas3 = UpdateDialogLambdas.Companion.getMenuButton();
        lambda$860975636$1 = new androidx.compose.runtime.internal.ComposableLambdaImpl(860975636, false, updateDialogLambdas3);
    }
}
