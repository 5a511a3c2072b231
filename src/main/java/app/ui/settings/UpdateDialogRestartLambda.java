package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import com.selsatec.iptv.core.data.DownloadProgressState;
import com.selsatec.iptv.core.data.UpdateCheckResult;
import kotlin.Unit;

/**
 * Restart lambda that calls UpdateDialog again with the captured arguments and flags.
 */
public final class UpdateDialogRestartLambda implements Function2 {
    public final UpdateCheckResult.Available $updateInfo;
    public final DownloadProgressState $downloadState;
    public final Function0 $onDownload;
    public final Function0 $onCancelDownload;
    public final Function0 $onLater;
    public final Function0 $onVisitOfficialSite;
    public final int $flags;

    public UpdateDialogRestartLambda(UpdateCheckResult.Available available, DownloadProgressState downloadProgressState, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, Function0 actionCallback4, int i) {
        this.$updateInfo = available;
        this.$downloadState = downloadProgressState;
        this.$onDownload = actionCallback;
        this.$onCancelDownload = actionCallback2;
        this.$onLater = actionCallback3;
        this.$onVisitOfficialSite = actionCallback4;
        this.$flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int is unboxed and dropped. The stored $flags, with the low bit set, are
        // passed instead.
        UpdateDialogs.UpdateDialog(this.$updateInfo, this.$downloadState, this.$onDownload, this.$onCancelDownload, this.$onLater, this.$onVisitOfficialSite, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
