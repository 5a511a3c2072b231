/*
 * Draws the surface of a focusable card in one of six looks chosen by variant. The focused flag
 * from the call and selected from construction decide the background and border, and a label built
 * from payload becomes the surface content. Variants 0 to 4 expect payload to be a String and any
 * other variant a BufferPreset, so another type fails at the cast. render is the entry point from
 * composable code and forwards to invoke with changed set to 0.
 */
package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import app.render.CompiledSurface
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selsatec.iptv.core.domain.model.BufferPreset

// Content of a D-pad focusable card; variant picks the card look, payload is its text or buffer preset.
class SelectableCardContent(
    @JvmField val variant: Int,
    @JvmField val payload: Any?,
    @JvmField val selected: Boolean,
) : (Any, Boolean, Composer, Int) -> Unit {
    /**
     * The scope argument is never read. Only focused takes part in the change check, while
     * selected and payload are fixed fields that nothing here compares.
     */
    override fun invoke(scope: Any, focused: Boolean, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // If the caller left bits 0x30 of changed at zero, the composer is asked whether
                // focused differs from last time, adding 32 if so and 16 if not. The branch skips
                // only when dirty masked with 0x91 equals 144, which needs bits 0x80 and 0x10 set
                // and bit 0x01 clear. With changed 0, as render passes, dirty becomes 16 or 32 and
                // the test never holds, so each render call redraws.
                var dirty = changed
                if ((changed and 0x30) == 0) {
                    dirty = changed or (if (composer.changed(focused)) 32 else 16)
                }
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In this look focus outranks selection, and a card that is neither focused
                    // nor selected uses the outline color.
                    val bg = if (focused) colorHighlight else if (selected) colorWarm else colorOutline
                    // SelectableCardLabel receives focused before selected here, while variants 3
                    // and 4 pass selected first.
                    CompiledSurface.surface(Modifier.fillMaxSize(), RoundedCornerShape(10.dp), bg, 0.0f, 0.0f, BorderStroke(1.dp, Color(869576503)), composableLambda(composer, -2051681223, true, content(SelectableCardLabel(payload as String, 1, focused, selected))), composer, 14155782, 56)
                }
            }
            1 -> {
                var dirty = changed
                if ((changed and 0x30) == 0) {
                    dirty = changed or (if (composer.changed(focused)) 32 else 16)
                }
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here selection outranks focus, and the highlight border shows only while the
                    // card is selected.
                    val bg = if (selected) colorWarm else if (focused) colorPrimary else Color.Transparent
                    CompiledSurface.surface(null, RoundedCornerShape(8.dp), bg, 0.0f, 0.0f, BorderStroke(1.dp, if (selected) colorHighlight else Color.Transparent), composableLambda(composer, 1762791027, true, CardContentLambda(selected, payload as String, 1)), composer, 12582912, 57)
                }
            }
            2 -> {
                var dirty = changed
                if ((changed and 0x30) == 0) {
                    dirty = changed or (if (composer.changed(focused)) 32 else 16)
                }
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Selection outranks focus. The border switches from a fixed color to the
                    // highlight as soon as the card is either selected or focused.
                    val bg = when {
                        selected -> colorWarm
                        focused -> colorPrimary
                        else -> colorOutline
                    }
                    CompiledSurface.surface(Modifier.fillMaxSize(), RoundedCornerShape(8.dp), bg, 0.0f, 0.0f,
                        BorderStroke(1.dp, if (!selected && !focused) Color(584363831) else colorHighlight), composableLambda(composer, 426247247, true, CardContentLambda(selected, payload as String, 2)), composer, 12582918, 56)
                }
            }
            3 -> {
                var dirty = changed
                if ((changed and 0x30) == 0) {
                    dirty = changed or (if (composer.changed(focused)) 32 else 16)
                }
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val bg = when {
                        selected -> colorHighlight
                        focused -> colorWarm
                        else -> Color(4280165427L)
                    }
                    CompiledSurface.surface(null, RoundedCornerShape(6.dp), bg, 0.0f, 0.0f, BorderStroke(1.dp, if (!selected && !focused) Color(4281549141L) else colorHighlight), composableLambda(composer, 592426953, true, content(SelectableCardLabel(payload as String, 2, selected, focused))), composer, 12582912, 57)
                }
            }
            4 -> {
                var dirty = changed
                if ((changed and 0x30) == 0) {
                    dirty = changed or (if (composer.changed(focused)) 32 else 16)
                }
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val bg = when {
                        // Focus outranks selection in this look. A selected card gets the
                        // highlight at 20% alpha, and the border is dropped entirely when the card
                        // is neither focused nor selected.
                        focused -> colorWarm
                        selected -> colorHighlight.copy(alpha = 0.2f)
                        else -> colorOutline
                    }
                    val border = if (!selected && !focused) null else BorderStroke(1.dp, colorHighlight)
                    CompiledSurface.surface(Modifier.fillMaxWidth(1.0f), RoundedCornerShape(8.dp), bg, 0.0f, 0.0f, border,
                        composableLambda(composer, 275617202, true, content(SelectableCardLabel(payload as String, 3, selected, focused))), composer, 12582918, 56)
                }
            }
            else -> {
                var dirty = changed
                if ((changed and 0x30) == 0) {
                    dirty = changed or (if (composer.changed(focused)) 32 else 16)
                }
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // payload must be a BufferPreset here. Selection outranks focus and tints the
                    // background with the highlight at 25% alpha.
                    val bg = when { selected -> colorHighlight.copy(alpha = 0.25f); focused -> colorWarm; else -> Color(4280166715L) }
                    CompiledSurface.surface(Modifier.fillMaxWidth(1.0f), RoundedCornerShape(8.dp), bg, 0.0f, 0.0f, BorderStroke(1.dp, if (selected) colorHighlight else Color.Transparent),
                        composableLambda(composer, -1521078649, true, content(SelectableCardLabel(payload as BufferPreset, focused, selected))), composer, 12582918, 56)
                }
            }
        }
    }

    /** A SelectableCardLabel label as the content lambda the Surface call takes. */
    private fun content(label: SelectableCardLabel): @Composable () -> Unit = { label() }

    /** Draws the card in a focusable card's scope, as the list rows and the player's buffer panel call it. */
    @Composable
    fun render(scope: BoxScope, focused: Boolean) = invoke(scope, focused, currentComposer, 0)
}
