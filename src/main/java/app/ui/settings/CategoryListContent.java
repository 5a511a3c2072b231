/*
 * Composes a category list body: with no categories it shows a single secondary-colored hint at 12
 * sp, otherwise a full-width ScrollableContainer with 8 spacing whose items come from a builder
 * remembered in the composition. The builder is recreated only when the list instance or one of
 * the four click callbacks changes, so recompositions with equal inputs reuse it.
 */
package app.ui.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.helpers.AppHelpers;
import app.home.MainScreenCallback;
import java.util.List;
import kotlin.Unit;

public final class CategoryListContent implements Function2 {
    public final List $categories;
    public final Function1 $onCategoryClick;
    public final Function1 $onChannelClick;
    public final Function1 $onChannelLongClick;
    public final Function1 $onHiddenClick;

    public CategoryListContent(List categories, Function1 onCategoryClick, Function1 onChannelClick, Function1 onChannelLongClick, Function1 onHiddenClick) {
        this.$categories = categories;
        this.$onCategoryClick = onCategoryClick;
        this.$onChannelClick = onChannelClick;
        this.$onChannelLongClick = onChannelLongClick;
        this.$onHiddenClick = onHiddenClick;
    }

    @Override
    public Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // Runs the body unless the low two bits of changed equal 2 and the composer reports
        // skipping. Example: changed 6 gives 6 & 3 = 2, so a skipping composer jumps to the group
        // end; changed 7 gives 3 and always recomposes.
        if ((((Number) changed).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            List categories = this.$categories;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each branch opens a replace group with its own key and closes it before leaving, so
            // switching between empty and non-empty does not reuse the other branch's slots.
            if (categories.isEmpty()) {
                composerImpl.startReplaceGroup(-1848807078);
                app.render.CompiledText.text(
                        "No custom categories or channels are locked or hidden yet. Long-press any channel (or Hold OK on TV remote) or tap \ud83d\udd12 inside the Categories menu to lock or hide it.",
                        null,
                        UiComponentsKt.getColorTextSecondary(),
                        androidx.compose.ui.unit.TextUnitKt.getSp(12),
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composerImpl,
                        3462,
                        0,
                        131058);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1848367250);
                Modifier modifierHeightIn = app.render.CompiledModifier.heightIn(
                        androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 300);
                androidx.compose.foundation.layout.Arrangement.Horizontal horizontalAlignmentTop = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacingSpaceVertically = app.render.CompiledArrangement.spacedBy(8);
                // This group is closed by the endReplaceGroup() just before ScrollableContainer. The outer
                // one opened above closes after it, so the pairs stay nested.
                composerImpl.startReplaceGroup(-2137827120);
                // The single | keeps every changed call running on each composition; each one
                // compares with and stores its own slot value, so short-circuiting would leave
                // later comparisons out of step. The list is checked with changedInstance, by
                // identity, and the callbacks with changed, by equality.
                boolean inputsChanged = composerImpl.changedInstance(categories) | composerImpl.changed(this.$onCategoryClick) | composerImpl.changed(this.$onChannelClick) | composerImpl.changed(this.$onChannelLongClick) | composerImpl.changed(this.$onHiddenClick);
                Object itemBuilder = composerImpl.rememberedValue();
                // The item builder is rebuilt when any input changed or the stored value is
                // Composer.Empty. Otherwise the stored instance is reused.
                if (inputsChanged || itemBuilder == Composer.Companion.getEmpty()) {
                    Function1 onCategoryClick = this.$onCategoryClick;
                    Function1 onChannelClick = this.$onChannelClick;
                    List itemCategories = categories;
                    Function1 onChannelLongClick = this.$onChannelLongClick;
                    Function1 onHiddenClick = this.$onHiddenClick;
                    itemBuilder = new MainScreenCallback.MainScreenLazyFinalItem(itemCategories, onCategoryClick, onChannelClick, onChannelLongClick, onHiddenClick);
                    composerImpl.updateRememberedValue(itemBuilder);
                }
                // The cast holds because the remembered slot in this group is only written with
                // the MainScreenLazyFinalItem built above.
                Function1 itemContent = (Function1) itemBuilder;
                composerImpl.endReplaceGroup();
                // Passes the remembered builder as the container's item content, together with the
                // height-bounded full-width modifier and the 8 spacing.
                AppHelpers.ScrollableContainer(modifierHeightIn, null, null, false, spacingSpaceVertically, null, null, false, itemContent, composerImpl, 24582, 238);
                composerImpl.endReplaceGroup();
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
