package app.home;

import android.graphics.Bitmap;

import app.widgets.QrImage;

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
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    androidx.compose.runtime.ComposerImpl composerImpl;
                    // skip drawing when the composition can be reused
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Case 0 sizes the image using 110; any other id uses a different modifier
                        // and label.
                        QrImage.showQr(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(this.$qrLink), "Scan Offer QR",
                                QrImage.padding(QrImage.size(androidx.compose.ui.Modifier.Companion,
                                110), 6), composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    androidx.compose.runtime.ComposerImpl composerImpl;
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        QrImage.showQr(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(this.$qrLink), "Referral QR Code",
                                QrImage.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1f), 6),
                                composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
