/*
 * Composes the outer surface of the update dialog: a width- and height-bounded, padded modifier,
 * 20 rounded corners, a fixed background color and a 1.5 border in the highlight color, hosting an
 * UpdateDialogContent built from the stored fields. The content lambda is remembered under a fixed
 * key, so recompositions reuse it, and the whole body is skipped when the composer allows it.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.selsatec.iptv.core.data.DownloadProgressState;
import com.selsatec.iptv.core.data.UpdateCheckResult;
import kotlin.Unit;

public final class UpdateDialogSurface implements Function2 {
    /**
     * Passed to heightIn as the dialog's height bound; the width comes from the constant 520 and a
     * 0.92 width fraction.
     */
    public final float $dialogHeightDp;
    public final boolean $compact;
    public final DownloadProgressState $downloadState;
    public final androidx.compose.ui.focus.FocusRequester $initialFocus;
    public final Function0 $onCancelDownload;
    public final Function0 $onDownload;
    public final UpdateCheckResult.Available $updateInfo;
    public final Function0 $onLater;
    public final Function0 $onVisitOfficialSite;

    public UpdateDialogSurface(float dialogHeightDp, boolean compact, DownloadProgressState downloadState, androidx.compose.ui.focus.FocusRequester initialFocus, Function0 onCancelDownload, Function0 onDownload, UpdateCheckResult.Available updateInfo, Function0 onLater, Function0 onVisitOfficialSite) {
        this.$dialogHeightDp = dialogHeightDp;
        this.$compact = compact;
        this.$downloadState = downloadState;
        this.$initialFocus = initialFocus;
        this.$onCancelDownload = onCancelDownload;
        this.$onDownload = onDownload;
        this.$updateInfo = updateInfo;
        this.$onLater = onLater;
        this.$onVisitOfficialSite = onVisitOfficialSite;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // Same skip rule as the other bodies: changed 6 with a skipping composer gives 6 & 3 = 2
        // and jumps to the group end, so no modifier or content is built.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Each call wraps the one inside it, so the elements apply in the order widthIn(520),
            // fillMaxWidth(0.92f), heightIn(height), padding(0, 8); Compose modifiers depend on
            // order, so moving the fraction changes what it is a fraction of.
            Modifier modifier = app.render.CompiledModifier.padding(app.render.CompiledModifier.heightIn(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(app.render.CompiledModifier.widthIn(Modifier.Companion, 520), 0.92f), this.$dialogHeightDp), 0, 8);
            androidx.compose.ui.graphics.Shape shape = app.render.CompiledSurface.roundedCorners(20);
            long color = androidx.compose.ui.graphics.ColorKt.Color(4279178013L);
            androidx.compose.foundation.BorderStroke border = app.render.CompiledSurface.border((float) 1.5, UiComponentsKt.getColorHighlight(), 0.65f);
            // UpdateDialogContent takes its arguments in a different order from these fields:
            // compact, downloadState, focus, onCancelDownload, onDownload, updateInfo, onLater,
            // onVisitOfficialSite. Swapping two of the Function0 callbacks still compiles, so check the
            // order against the constructor.
            app.render.CompiledSurface.surface(modifier, shape, color, 0.0f, 0.0f, border, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-499366883, true, new UpdateDialogContent(this.$compact, this.$downloadState, this.$initialFocus, this.$onCancelDownload, this.$onDownload, this.$updateInfo, this.$onLater, this.$onVisitOfficialSite), composer, 54), composer, 14156160, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
