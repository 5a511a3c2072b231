/*
 * Holds the eight arguments of the update dialog's body and replays them when the runtime invokes
 * this object with a composer and a changed mask. Each invocation either calls
 * UpdateDialogContentKt.UpdateDialogContent with the stored values and a changed mask of 0, or
 * skips the group. Each field is set once in the constructor.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import com.selsatec.iptv.core.data.DownloadProgressState;
import com.selsatec.iptv.core.data.UpdateCheckResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Inner content of UpdateDialogSurface's surface: the update dialog's body, UpdateDialogContent, with its
 * arguments in its own order (compact, download state, focus, cancel, download, update, later, official site).
 */
public final class UpdateDialogContent implements Function2 {
    public final boolean $compact;
    public final DownloadProgressState $downloadState;
    public final FocusRequester $focusRequester;
    public final Function0 $onCancelDownload;
    public final Function0 $onDownload;
    public final UpdateCheckResult.Available $updateInfo;
    public final Function0 $onLater;
    public final Function0 $onVisitOfficialSite;

    public UpdateDialogContent(boolean compact, DownloadProgressState downloadState, FocusRequester focusRequester, Function0 onCancelDownload, Function0 onDownload, UpdateCheckResult.Available updateInfo, Function0 onLater, Function0 onVisitOfficialSite) {
        this.$compact = compact;
        this.$downloadState = downloadState;
        this.$focusRequester = focusRequester;
        this.$onCancelDownload = onCancelDownload;
        this.$onDownload = onDownload;
        this.$updateInfo = updateInfo;
        this.$onLater = onLater;
        this.$onVisitOfficialSite = onVisitOfficialSite;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // The body runs unless the low two bits of changed equal 2 and the composer reports
        // skipping. For example, changed 2 while skipping leads to a skip, while changed 0, 1 or 3
        // always calls the body.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            UpdateDialogContentKt.UpdateDialogContent(this.$compact, this.$downloadState, this.$focusRequester, this.$onCancelDownload, this.$onDownload, this.$updateInfo, this.$onLater, this.$onVisitOfficialSite, composer, 0);
        } else {
            // Skipping leaves the content from the previous composition in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
