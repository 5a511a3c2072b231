/*
 * Composable content that draws one warm-colored button whose click action is a
 * StateCallbackAction over onDismiss, stateA and stateB. The action is cached in a composition
 * slot inside a replace group, so recompositions reuse it instead of allocating a new one; it is
 * then passed to CompiledButton.button with colors from buttonColors and a content lambda taken
 * from a static holder. actionType, fixed at construction, picks which of two such buttons is
 * built.
 */
package app.iptv.ui;

import app.ui.settings.UiComponents;

public final class PlayerOverlayContent implements kotlin.jvm.functions.Function2 {
    /**
     * stateA and stateB are only captured into the action; this class neither reads nor writes
     * them.
     */
    public final androidx.compose.runtime.MutableState stateA;
    public final androidx.compose.runtime.MutableState stateB;
    public final int actionType;
    /**
     * onDismiss is checked with composer.changed on each composition; a new value rebuilds the
     * cached action.
     */
    public final kotlin.jvm.functions.Function1 onDismiss;

    public PlayerOverlayContent(kotlin.jvm.functions.Function1 onDismiss, androidx.compose.runtime.MutableState stateA, androidx.compose.runtime.MutableState stateB, int actionType) {
        this.actionType = actionType;
        this.onDismiss = onDismiss;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The two branches differ only in three things: the group key, the StateCallbackAction
        // type (2 or 3), and the button content passed to CompiledButton.button.
        switch (this.actionType) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                // E.g. changed 6 has low bits 6 & 3 = 2, so a skipping composer skips; changed 5
                // gives 1 and the button is always built.
                int changed = ((Number) rawChanged).intValue();
                // The content is built unless the low two bits of changed equal 2 and the composer
                // is skipping. In that case only skipToGroupEnd() runs.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // startReplaceGroup and endReplaceGroup bracket the cached slot under this
                    // branch's fixed key, so rememberedValue reads what updateRememberedValue
                    // stored here on an earlier pass; the default branch uses a different key.
                    composer.startReplaceGroup(-1901911785);
                    kotlin.jvm.functions.Function1 onDismiss = this.onDismiss;
                    boolean callbackChanged = composer.changed(onDismiss);
                    androidx.compose.runtime.MutableState stateA = this.stateA;
                    androidx.compose.runtime.MutableState stateB = this.stateB;
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt and stored only when changed reports a new onDismiss or
                    // rememberedValue() returns Composer.Empty. Otherwise the same instance is reused across calls,
                    // keeping the stateA and stateB it first captured even if later calls pass
                    // different ones.
                    if (callbackChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new StateCallbackAction(onDismiss, stateA, stateB, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    // The group closes before the button call, so the button's own composition
                    // sits outside it.
                    composer.endReplaceGroup();
                    androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
                    // The cast to Function0 holds because this slot only receives a
                    // StateCallbackAction; the button content is SettingKeys.eighteenthSetting,
                    // cast to Function3.
                    app.render.CompiledButton.INSTANCE.button((kotlin.jvm.functions.Function0) remembered, null, false, null, app.render.CompiledButton.INSTANCE.buttonColors(app.ui.settings.UiComponentsKt.getColorWarm(), composer), null, null, null, null, (kotlin.jvm.functions.Function3) SettingKeys.eighteenthSetting, composer, 805306368, 494);
                } else {
                    // Skipping leaves the earlier button and the cached action in place without
                    // reading onDismiss.
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Every actionType other than 0 lands here, so 1 and 5 alike build the type 3 action
            // with ViewSettingKeys.viewNineteenth.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(244285096);
                    kotlin.jvm.functions.Function1 onDismiss = this.onDismiss;
                    boolean callbackChanged = composer.changed(onDismiss);
                    androidx.compose.runtime.MutableState stateA = this.stateA;
                    androidx.compose.runtime.MutableState stateB = this.stateB;
                    Object remembered = composer.rememberedValue();
                    if (callbackChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new StateCallbackAction(onDismiss, stateA, stateB, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.material3.ButtonDefaults.INSTANCE.getContentPadding();
                    app.render.CompiledButton.INSTANCE.button((kotlin.jvm.functions.Function0) remembered, null, false, null, app.render.CompiledButton.INSTANCE.buttonColors(app.ui.settings.UiComponentsKt.getColorWarm(), composer), null, null, null, null, (kotlin.jvm.functions.Function3) ViewSettingKeys.viewNineteenth, composer, 805306368, 494);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
