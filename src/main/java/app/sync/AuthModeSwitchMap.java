/*
 * Gives each AuthMode constant a fixed case number, from BRANDED_XTREAM as 1 to LOCAL_M3U as 5,
 * indexed by ordinal and filled once when the class initializes.
 */
package app.sync;

import com.selsatec.iptv.core.domain.model.AuthMode;

public abstract class AuthModeSwitchMap {
    public static final int[] caseByOrdinal;

    static {
        // The array is sized from values(), so every ordinal is in range, and any constant not set
        // below keeps 0.
        int[] cases = new int[AuthMode.values().length];
        // Each store has its own try, so a missing constant leaves its slot at 0 and the other
        // slots still fill.
        try {
            cases[AuthMode.BRANDED_XTREAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AuthMode.CUSTOM_XTREAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AuthMode.FREE_MODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AuthMode.M3U_URL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[AuthMode.LOCAL_M3U.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        caseByOrdinal = cases;
    }
}
