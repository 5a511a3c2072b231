/*
 * Holds UpdateDialog's six arguments and a single flags int, and calls UpdateDialogs.UpdateDialog
 * again with them and the composer it is given. Each field is set once in the constructor and read
 * only in invoke.
 */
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
    /**
     * This is the only mask kept; unlike LabelTextRestartLambda, no default mask is stored or
     * passed. With flags 4, for example, the call receives updateChangedFlags(5), because | 1 adds
     * the low bit.
     */
    public final int $flags;

    public UpdateDialogRestartLambda(UpdateCheckResult.Available updateInfo, DownloadProgressState downloadState, Function0 onDownload, Function0 onCancelDownload, Function0 onLater, Function0 onVisitOfficialSite, int flags) {
        this.$updateInfo = updateInfo;
        this.$downloadState = downloadState;
        this.$onDownload = onDownload;
        this.$onCancelDownload = onCancelDownload;
        this.$onLater = onLater;
        this.$onVisitOfficialSite = onVisitOfficialSite;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The incoming int is unboxed and dropped. The stored $flags, with the low bit set, are
        // passed instead.
        UpdateDialogs.UpdateDialog(this.$updateInfo, this.$downloadState, this.$onDownload, this.$onCancelDownload, this.$onLater, this.$onVisitOfficialSite, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        // Function2 needs an Object result, and Unit.INSTANCE stands for none.
        return Unit.INSTANCE;
    }
}
