/*
 * Builds a fixed set of ComposableBlock values once, in the static initializer, and exposes them
 * as final static fields, plus seven named fields that alias some of them. Java runs static
 * initializers in textual order, so the static block builds lambda1 to lambda17 first and the
 * aliases below it then copy those references.
 */
package app.iptv.ui;

import lambdas.ComposableBlock;

/**
 * Seventeen shared ComposableBlock instances, built once when the class loads. Each one pairs a distinct
 * integer key with one content object from DPadCardVariant or VipScreenContent, and the third
 * argument is false for all of them.
 */
public abstract class ComposableSingletons {
    /**
     * Fields are declared in text order of their names (lambda1, lambda10 to lambda17, then
     * lambda2 onward), but the static block assigns them by number; declaration order does not
     * change any value.
     */
    public static final ComposableBlock lambda1;
    public static final ComposableBlock lambda10;
    public static final ComposableBlock lambda11;
    public static final ComposableBlock lambda12;
    public static final ComposableBlock lambda13;
    public static final ComposableBlock lambda14;
    public static final ComposableBlock lambda15;
    public static final ComposableBlock lambda16;
    public static final ComposableBlock lambda17;
    public static final ComposableBlock lambda2;
    public static final ComposableBlock lambda3;
    public static final ComposableBlock lambda4;
    public static final ComposableBlock lambda5;
    public static final ComposableBlock lambda6;
    public static final ComposableBlock lambda7;
    public static final ComposableBlock lambda8;
    public static final ComposableBlock lambda9;

    static {
        // Ten blocks wrap DPadCardVariant contents (1, 3, 4, 5, 8, 9, 11, 13, 14, 17) and seven
        // wrap VipScreenContent contents (2, 6, 7, 10, 12, 15, 16); each lambdaN takes the
        // contentN with the same number. Reading these fields initializes those two classes if
        // that has not happened yet.
        DPadCardVariant content1 = DPadCardVariant.content1;
        lambda1 = new ComposableBlock(-835421352, content1, false);
        VipScreenContent content2 = VipScreenContent.content2;
        lambda2 = new ComposableBlock(-799932816, content2, false);
        DPadCardVariant content3 = DPadCardVariant.content3;
        lambda3 = new ComposableBlock(2018151467, content3, false);
        DPadCardVariant content4 = DPadCardVariant.content4;
        lambda4 = new ComposableBlock(1231053393, content4, false);
        DPadCardVariant content5 = DPadCardVariant.content5;
        lambda5 = new ComposableBlock(-2054512430, content5, false);
        VipScreenContent content6 = VipScreenContent.content6;
        lambda6 = new ComposableBlock(-560510721, content6, false);
        VipScreenContent content7 = VipScreenContent.content7;
        lambda7 = new ComposableBlock(-1160988744, content7, false);
        DPadCardVariant content8 = DPadCardVariant.content8;
        lambda8 = new ComposableBlock(1272680883, content8, false);
        DPadCardVariant content9 = DPadCardVariant.content9;
        lambda9 = new ComposableBlock(-945947400, content9, false);
        VipScreenContent content10 = VipScreenContent.content10;
        lambda10 = new ComposableBlock(-1692274632, content10, false);
        DPadCardVariant content11 = DPadCardVariant.content11;
        lambda11 = new ComposableBlock(382163123, content11, false);
        VipScreenContent content12 = VipScreenContent.content12;
        lambda12 = new ComposableBlock(475384792, content12, false);
        DPadCardVariant content13 = DPadCardVariant.content13;
        lambda13 = new ComposableBlock(-1733163053, content13, false);
        DPadCardVariant content14 = DPadCardVariant.content14;
        lambda14 = new ComposableBlock(402748475, content14, false);
        VipScreenContent content15 = VipScreenContent.content15;
        lambda15 = new ComposableBlock(-94246661, content15, false);
        VipScreenContent content16 = VipScreenContent.content16;
        lambda16 = new ComposableBlock(472306623, content16, false);
        DPadCardVariant content17 = DPadCardVariant.content17;
        lambda17 = new ComposableBlock(1964380324, content17, false);
    }

    // The names DPadCardVariant (cards 1, 2, 4, 5, 8) and PlaylistPanelContent read the label blocks by:
    // RETRY SYNC NOW, CLOSE, the hide-password and unlock icons, WATCH NOW.
    public static final ComposableBlock variant1Content = lambda2;
    public static final ComposableBlock variant2Content = lambda6;
    /**
     * All five variantNContent aliases point at VipScreenContent blocks: lambda2, 6, 10, 12 and
     * 16.
     */
    public static final ComposableBlock variant4Content = lambda10;
    public static final ComposableBlock variant5Content = lambda12;
    public static final ComposableBlock variant8Content = lambda16;
    public static final ComposableBlock retryButtonContent = lambda2;
    /**
     * headerButtonContent is the same object as variant2Content and lambda6.
     */
    public static final ComposableBlock headerButtonContent = lambda6;
}
