package app.iptv.ui;

import com.selsatec.iptv.core.ads.AdDisplayState;

import app.ui.settings.UiComponents;

public final class SponsoredAdLabel implements F2.e_2 {
    public final AdDisplayState adState;

    public SponsoredAdLabel(AdDisplayState adDisplayState) {
        this.adState = adDisplayState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        I.m_2 composer = (I.m_2) obj;
        I.q_2 composerImpl;
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (I.q_2) composer).B()) {
            composerImpl.O();
        } else {
            // The cast is unchecked, so any adState other than ShowingVideoAd throws
            // ClassCastException here.
            AdDisplayState.ShowingVideoAd showingVideoAd = (AdDisplayState.ShowingVideoAd) this.adState;
            // The label is plain "SPONSORED" when N2.q_2.X returns true for the advertiser name
            // and "SPONSORED". Otherwise the name goes after the bullet.
            String label = N2.q_2.X(showingVideoAd.getAdData().advertiserName, "SPONSORED") ? "SPONSORED" : C.j_2.v("SPONSORED • ", showingVideoAd.getAdData().advertiserName);
            long color = UiComponents.colorHighlight;
            long fontSize = t2.w_2.A(10);
            F0.k_2 fontWeight = F0.k_2.j;
            long letterSpacing = t2.w_2.z(0.8d);
            F.h1_2.a(label, androidx.compose.foundation.layout.b_2.f(U.l_2.a, 12, 5), color, fontSize, null, fontWeight, null, letterSpacing, null, null, 0L, 2, false, 1, 0, null, null, composer, 12783024, 3120, 120656);
        }
        return s2.o_2.a;
    }
}
