/*
 * Composable content lambda that draws a fixed bitmap as a QR image. Case 0 draws an offer code at
 * size 110, and the default case draws a referral code that fills its parent; both use padding 6.
 * Compose calls invoke with the composer and a changed-bits integer, and each case decides from
 * these whether to draw or skip.
 */
package app.home;

import android.graphics.Bitmap;

import app.widgets.QrImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QrCodeContent implements Function2 {
    public final int classId;
    public final Bitmap bitmap;

    public QrCodeContent(Bitmap bitmap, int classId) {
        this.classId = classId;
        this.bitmap = bitmap;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.classId) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    androidx.compose.runtime.ComposerImpl composerImpl;
                    // skip drawing when the composition can be reused
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // The bitmap is converted again on every composition that is not skipped;
                        // the trailing 0 passes no changed bits on to showQr.
                        QrImage.showQr(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(this.bitmap), "Scan Offer QR",
                                QrImage.padding(QrImage.size(androidx.compose.ui.Modifier.Companion,
                                110), 6), composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    androidx.compose.runtime.ComposerImpl composerImpl;
                    // (changed & 3) == 2 means the inputs are unchanged. For example, changed = 6
                    // gives 6 & 3 = 2, so skipping is possible, while changed = 1 gives 1 and
                    // forces drawing.
                    if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Unlike case 0, this uses fillMaxSize with fraction 1f instead of a fixed
                        // size, so the image grows to fill its container.
                        QrImage.showQr(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(this.bitmap), "Referral QR Code",
                                QrImage.padding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1f), 6),
                                composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
