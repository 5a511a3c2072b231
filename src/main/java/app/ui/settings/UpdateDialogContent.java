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

    public UpdateDialogContent(boolean z, DownloadProgressState downloadProgressState, FocusRequester focusRequester, Function0 function0, Function0 function02, UpdateCheckResult.Available available, Function0 function03, Function0 function04) {
        this.$compact = z;
        this.$downloadState = downloadProgressState;
        this.$focusRequester = focusRequester;
        this.$onCancelDownload = function0;
        this.$onDownload = function02;
        this.$updateInfo = available;
        this.$onLater = function03;
        this.$onVisitOfficialSite = function04;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            UpdateDialogContentKt.UpdateDialogContent(this.$compact, this.$downloadState, this.$focusRequester, this.$onCancelDownload, this.$onDownload, this.$updateInfo, this.$onLater, this.$onVisitOfficialSite, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
