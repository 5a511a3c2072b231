package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import com.selsatec.iptv.core.data.DownloadProgressState;
import com.selsatec.iptv.core.data.UpdateCheckResult;
import kotlin.Unit;

/**
 * Dialog frame that sizes and pads the surface, then hands all state and callbacks to
 * UpdateDialogContent as its inner content.
 */
public final class UpdateDialogContent2 implements Function2 {
    public final float $dialogHeightDp;
    public final boolean $isDownloading;
    public final DownloadProgressState $downloadState;
    public final androidx.compose.ui.focus.FocusRequester $initialFocus;
    public final Function0 $onDismiss;
    public final Function0 $onDownload;
    public final UpdateCheckResult.Available $updateInfo;
    public final Function0 $onLater;
    public final Function0 $onInstall;

    public UpdateDialogContent2(float f, boolean z, DownloadProgressState downloadProgressState, androidx.compose.ui.focus.FocusRequester focusRequester, Function0 actionCallback, Function0 actionCallback2, UpdateCheckResult.Available available, Function0 actionCallback3, Function0 actionCallback4) {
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
            Modifier modifierPaddingVertical = app.render.CompiledModifier.padding(app.render.CompiledModifier.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(app.render.CompiledModifier.widthIn(Modifier.Companion, 520), 0.92f), this.$dialogHeightDp), 0, 8);
            androidx.compose.ui.graphics.Shape shapeRoundedCornerShape = app.render.CompiledSurface.roundedCorners(20);
            long colorLong = androidx.compose.ui.graphics.ColorKt.Color(4279178013L);
            androidx.compose.foundation.BorderStroke textStyle = app.render.CompiledSurface.border((float) 1.5, UiComponentsKt.getColorHighlight(), 0.65f);
            UpdateCheckResult.Available available = this.$updateInfo;
            Function0 actionCallback = this.$onLater;
            Function0 actionCallback2 = this.$onInstall;
            boolean z = this.$isDownloading;
            DownloadProgressState downloadProgressState = this.$downloadState;
            androidx.compose.ui.focus.FocusRequester focusRequester = this.$initialFocus;
            Function0 actionCallback3 = this.$onDismiss;
            Function0 actionCallback4 = this.$onDownload;
            // UpdateDialogContent takes its arguments in a different order from these fields:
            // isDownloading, downloadState, focus, onDismiss, onDownload, updateInfo, onLater,
            // onInstall. Swapping two of the Function0 callbacks still compiles, so check the
            // order against the constructor.
            app.render.CompiledSurface.surface(modifierPaddingVertical, shapeRoundedCornerShape, colorLong, 0.0f, 0.0f, textStyle, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-499366883, true, new UpdateDialogContent(z, downloadProgressState, focusRequester, actionCallback3, actionCallback4, available, actionCallback, actionCallback2), composer, 54), composer, 14156160, 56);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
