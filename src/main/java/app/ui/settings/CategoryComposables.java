/*
 * Creates three ComposableBlock constants once, during class initialization, each pairing a fixed
 * integer key with a shared content object from FocusableCardContent or ButtonContent and the flag
 * false; every reader of these static fields gets the same instance.
 */
package app.ui.settings;

import lambdas.ComposableBlock;

public abstract class CategoryComposables {
    public static final ComposableBlock lambda$1860405943$1;
    public static final ComposableBlock lambda$2135889718$1;
    public static final ComposableBlock lambda$1699258591$1;

    static {
        FocusableCardContent focusableCardContent = FocusableCardContent.focusedCard;
        lambda$1860405943$1 = new ComposableBlock(1860405943, focusableCardContent, false);
        ButtonContent buttonContent = ButtonContent.unlockButton;
        lambda$2135889718$1 = new ComposableBlock(2135889718, buttonContent, false);
        ButtonContent buttonContent2 = ButtonContent.closeButton;
        lambda$1699258591$1 = new ComposableBlock(1699258591, buttonContent2, false);
    }
}
