/*
 * Creates seven ComposableBlock constants once, at class initialization, each pairing a fixed
 * integer key with a shared content object taken from UpdateDialogLambdas or FocusableCardContent
 * and the flag false.
 */
package app.ui.settings;

import lambdas.ComposableBlock;

public abstract class ChannelComposables {
    public static final ComposableBlock lambda$1992940060$1;
    public static final ComposableBlock lambda$983159132$1;
    public static final ComposableBlock lambda$1750362615$1;
    public static final ComposableBlock lambda$755538565$1;
    public static final ComposableBlock lambda$298410528$1;
    public static final ComposableBlock lambda$662702401$1;
    public static final ComposableBlock lambda$1276954172$1;

    static {
        // Each constant reads a static field of another class, so that class is initialized first;
        // the values are fixed once this block finishes.
        UpdateDialogLambdas updateDialogLambdas = UpdateDialogLambdas.dialog;
        // The field name drops the key's sign: lambda$1992940060$1 is built with -1992940060, as
        // are the next three fields with their negated keys; the last three keys are positive.
        lambda$1992940060$1 = new ComposableBlock(-1992940060, updateDialogLambdas, false);
        UpdateDialogLambdas updateDialogLambdas2 = UpdateDialogLambdas.cancelButton;
        lambda$983159132$1 = new ComposableBlock(-983159132, updateDialogLambdas2, false);
        FocusableCardContent focusableCardContent = FocusableCardContent.iconCard;
        lambda$1750362615$1 = new ComposableBlock(-1750362615, focusableCardContent, false);
        UpdateDialogLambdas updateDialogLambdas3 = UpdateDialogLambdas.updateButton;
        lambda$755538565$1 = new ComposableBlock(-755538565, updateDialogLambdas3, false);
        FocusableCardContent focusableCardContent2 = FocusableCardContent.dimmedCard;
        lambda$298410528$1 = new ComposableBlock(298410528, focusableCardContent2, false);
        FocusableCardContent focusableCardContent3 = FocusableCardContent.highlightCard;
        lambda$662702401$1 = new ComposableBlock(662702401, focusableCardContent3, false);
        FocusableCardContent focusableCardContent4 = FocusableCardContent.outlinedCard;
        lambda$1276954172$1 = new ComposableBlock(1276954172, focusableCardContent4, false);
    }
}
