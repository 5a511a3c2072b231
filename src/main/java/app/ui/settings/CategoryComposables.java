package app.ui.settings;

/**
 * Holds content instances built once at class load, each pairing a fixed integer key with one
 * content singleton.
 */
public abstract class CategoryComposables {
    public static final Q.a_2 lambda$1860405943$1;
    public static final Q.a_2 lambda$2135889718$1;
    public static final Q.a_2 lambda$1699258591$1;

    static {
        FocusableCardContent focusableCardContent = FocusableCardContent.focusedCard;
        lambda$1860405943$1 = new Q.a_2(1860405943, focusableCardContent, false);
        ButtonContent buttonContent = ButtonContent.unlockButton;
        lambda$2135889718$1 = new Q.a_2(2135889718, buttonContent, false);
        ButtonContent buttonContent2 = ButtonContent.closeButton;
        lambda$1699258591$1 = new Q.a_2(1699258591, buttonContent2, false);
    }
}
