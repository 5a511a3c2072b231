/*
 * Gives each StreamType a fixed case number, LIVE as 1, VOD as 2 and SERIES as 3, indexed by
 * ordinal and built once at class initialization.
 */
package app.sync;

import com.selsatec.iptv.core.domain.model.StreamType;

public abstract class StreamTypeSwitchMap {
    public static final int[] caseByOrdinal;

    static {
        int[] cases = new int[StreamType.values().length];
        // A constant missing at run time hits its own catch, so only its slot stays 0.
        try {
            cases[StreamType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[StreamType.VOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[StreamType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        caseByOrdinal = cases;
    }
}
