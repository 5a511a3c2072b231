package app.ui.settings;

import F2.Function0;
import F2.Function2;
import I.Composer;
import I.ComposerImpl;
import U.Modifier;
import com.selsatec.iptv.core.data.DownloadProgressState;
import com.selsatec.iptv.core.data.UpdateCheckResult;
import s2.Unit;

/**
 * Dialog frame that sizes and pads the surface, then hands all state and callbacks to
 * UpdateDialogContent as its inner content.
 */
public final class UpdateDialogContent2 implements Function2 {
    public final float $dialogHeightDp;
    public final boolean $isDownloading;
    public final DownloadProgressState $downloadState;
    public final Z.q_2 $initialFocus;
    public final Function0 $onDismiss;
    public final Function0 $onDownload;
    public final UpdateCheckResult.Available $updateInfo;
    public final Function0 $onLater;
    public final Function0 $onInstall;

    public UpdateDialogContent2(float f, boolean z, DownloadProgressState downloadProgressState, Z.q_2 focusRequester, Function0 actionCallback, Function0 actionCallback2, UpdateCheckResult.Available available, Function0 actionCallback3, Function0 actionCallback4) {
        this.$dialogHeightDp = f;
        this.$isDownloading = z;
        this.$downloadState = downloadProgressState;
        this.$initialFocus = focusRequester;
        this.$onDismiss = actionCallback;
        this.$onDownload = actionCallback2;
        this.$updateInfo = available;
        this.$onLater = actionCallback3;
        this.$onInstall = actionCallback4;
    }

    @Override // F2.Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // $dialogHeightDp is the only caller-supplied size here; all other sizes are fixed
            // values.
            Modifier modifierPaddingVertical = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.p(U.l_2.a, 0.0f, 520, 1), 0.92f), 0.0f, this.$dialogHeightDp, 1), 0.0f, 8, 1);
            y.d_2 shapeRoundedCornerShape = y.e_2.a(20);
            long colorLong = b0.P_2.c(4279178013L);
            p.v_2 textStyle = t2.w_2.a((float) 1.5, b0.t_2.c(0.65f, UiComponents.colorHighlight));
            UpdateCheckResult.Available available = this.$updateInfo;
            Function0 actionCallback = this.$onLater;
            Function0 actionCallback2 = this.$onInstall;
            boolean z = this.$isDownloading;
            DownloadProgressState downloadProgressState = this.$downloadState;
            Z.q_2 focusRequester = this.$initialFocus;
            Function0 actionCallback3 = this.$onDismiss;
            Function0 actionCallback4 = this.$onDownload;
            // UpdateDialogContent takes its arguments in a different order from these fields:
            // isDownloading, downloadState, focus, onDismiss, onDownload, updateInfo, onLater,
            // onInstall. Swapping two of the Function0 callbacks still compiles, so check the
            // order against the constructor.
            F.a1_2.a(modifierPaddingVertical, shapeRoundedCornerShape, colorLong, 0.0f, 0.0f, textStyle, Q.b_2.b(-499366883, new UpdateDialogContent(z, downloadProgressState, focusRequester, actionCallback3, actionCallback4, available, actionCallback, actionCallback2), composer), composer, 14156160, 56);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
