/*
 * Composable content that draws a small bold "SPONSORED" label in the highlight color, with the
 * advertiser name added after a bullet when it is a different word.
 */
package app.iptv.ui;

import com.selsatec.iptv.core.ads.AdDisplayState;

import app.ui.settings.UiComponents;

public final class SponsoredAdLabel implements kotlin.jvm.functions.Function2 {
    /**
     * Stored as a general AdDisplayState, but invoke casts it to ShowingVideoAd without a check,
     * so only that state may be passed when the label is drawn.
     */
    public final AdDisplayState adState;

    public SponsoredAdLabel(AdDisplayState adDisplayState) {
        this.adState = adDisplayState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // E.g. changed 2 with a skipping composer skips; changed 0 or 1 always draws.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // E.g. advertiser "sponsored" gives "SPONSORED", while "Store" gives "SPONSORED •
            // Store".
            AdDisplayState.ShowingVideoAd showingVideoAd = (AdDisplayState.ShowingVideoAd) this.adState;
            // The label is plain "SPONSORED" when the advertiser name equals "SPONSORED", ignoring
            // case. Otherwise the name goes after the bullet.
            String label = kotlin.text.StringsKt.equals(showingVideoAd.getAdData().advertiserName, "SPONSORED", true) ? "SPONSORED" : "SPONSORED • " + showingVideoAd.getAdData().advertiserName;
            long color = app.ui.settings.UiComponentsKt.getColorHighlight();
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(10);
            androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            long letterSpacing = androidx.compose.ui.unit.TextUnitKt.getSp(0.8d);
            // Drawn at 10 sp, bold, with 0.8 sp letter spacing, padded by 12 and 5 on a fresh
            // Modifier; the remaining literal and int arguments are passed through as written.
            app.render.CompiledText.text(label, app.render.CompiledModifier.padding(androidx.compose.ui.Modifier.Companion, 12, 5), color, fontSize, null, fontWeight, null, letterSpacing, null, null, 0L, 2, false, 1, 0, null, null, composer, 12783024, 3120, 120656);
        }
        return kotlin.Unit.INSTANCE;
    }
}
