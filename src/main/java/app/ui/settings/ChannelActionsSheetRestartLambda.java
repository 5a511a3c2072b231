package app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import com.selsatec.iptv.core.domain.model.Channel;
import app.helpers.AppHelpers;
import kotlin.Unit;

public final class ChannelActionsSheetRestartLambda implements Function2 {
    public final Channel $channel;
    public final boolean $isSelected;
    public final boolean $isLocked;
    public final Function0 $onMove;
    public final Function0 $onHide;
    public final Function0 $onLock;
    public final Function0 $onRename;
    public final Function0 $onDelete;
    public final int $$changed;

    /**
     * Constructor order (flags, five callbacks, channel, two booleans) differs from the call order
     * (channel, booleans, callbacks). The callbacks keep their relative order.
     */
    public ChannelActionsSheetRestartLambda(int i, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, Function0 actionCallback4, Function0 actionCallback5, Channel channel, boolean z, boolean z2) {
        this.$channel = channel;
        this.$isSelected = z;
        this.$isLocked = z2;
        this.$onMove = actionCallback;
        this.$onHide = actionCallback2;
        this.$onLock = actionCallback3;
        this.$onRename = actionCallback4;
        this.$onDelete = actionCallback5;
        this.$$changed = i;
    }

    @Override // F2.Function2
    public Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The incoming int is dropped. The stored flags are passed with the low bit set.
        AppHelpers.ChannelActionsSheet(this.$channel, this.$isSelected, this.$isLocked, this.$onMove, this.$onHide, this.$onLock, this.$onRename, this.$onDelete, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
