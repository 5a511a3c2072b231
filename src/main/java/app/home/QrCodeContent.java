package app.home;

import android.graphics.Bitmap;

import app.widgets.PreviewPlaceholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the given bitmap as a QR image; classId picks the label and the layout.
 */
public final class QrCodeContent implements Function2 {
    public final int classId;
    public final Bitmap $qrLink;

    public QrCodeContent(Bitmap bitmap, int i) {
        this.classId = i;
        this.$qrLink = bitmap;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                {
                    I.m_2 composer = (I.m_2) obj;
                    I.q_2 composerImpl;
                    // skip drawing when the composition can be reused
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (I.q_2) composer).B()) {
                        composerImpl.O();
                    } else {
                        // Case 0 sizes the image using 110; any other id uses a different modifier
                        // and label.
                        PreviewPlaceholder.showQr(new b0.g(this.$qrLink), "Scan Offer QR",
                                androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.l(U.l_2.a,
                                110), 6), composer);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    I.m_2 composer = (I.m_2) obj;
                    I.q_2 composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (I.q_2) composer).B()) {
                        composerImpl.O();
                    } else {
                        PreviewPlaceholder.showQr(new b0.g(this.$qrLink), "Referral QR Code",
                                androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.c, 6),
                                composer);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
