/*
 * Draws one label showing the current and latest version names joined by an arrow, at 10 sp in
 * medium weight with 8 by 3 padding, unless the composer allows skipping.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import com.selsatec.iptv.core.data.UpdateCheckResult;
import kotlin.Unit;

public final class UpdateVersionText implements Function2 {
    public final UpdateCheckResult.Available $updateInfo;

    public UpdateVersionText(UpdateCheckResult.Available updateInfo) {
        this.$updateInfo = updateInfo;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // When changed & 3 equals 2 and the composer is skipping, the text is not drawn again and
        // the label is not rebuilt.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            UpdateCheckResult.Available available = this.$updateInfo;
            // Example: current 1.4 and latest 1.5 give "1.4 → 1.5"; the names are concatenated as
            // returned, so a null name appears as the text null.
            String label = available.getCurrentVersionName() + " \u2192 " + available.getLatestVersionName();
            long color = androidx.compose.ui.graphics.ColorKt.Color(4291548641L);
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(10);
            app.render.CompiledText.text(label, app.render.CompiledModifier.padding(androidx.compose.ui.Modifier.Companion, 8, 3), color, fontSize, null, androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 200112, 3456, 118736);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
