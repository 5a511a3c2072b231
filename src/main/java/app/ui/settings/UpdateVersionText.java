package app.ui.settings;

import F2.Function2;
import I.Composer;
import I.ComposerImpl;
import com.selsatec.iptv.core.data.UpdateCheckResult;
import s2.Unit;

public final class UpdateVersionText implements Function2 {
    public final UpdateCheckResult.Available $updateInfo;

    public UpdateVersionText(UpdateCheckResult.Available available) {
        this.$updateInfo = available;
    }

    @Override // F2.Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skipped when the low two bits of the flags are 2 and the composer is skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            UpdateCheckResult.Available available = this.$updateInfo;
            // Builds "current → latest". For example, current "1.4" and latest "1.5" give "1.4 →
            // 1.5".
            String str = available.getCurrentVersionName() + " \u2192 " + available.getLatestVersionName();
            long colorLong = b0.P_2.c(4291548641L);
            long jSp = t2.w_2.A(10);
            F.h1_2.a(str, androidx.compose.foundation.layout.b_2.f(U.l_2.a, 8, 3), colorLong, jSp, null, F0.k_2.h, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 200112, 3456, 118736);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
