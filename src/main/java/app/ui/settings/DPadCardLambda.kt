/*
 * Builds a focusable card as a four-argument function that its caller invokes with a scope, a
 * focused flag, a composer and changed flags. Each kind folds focused into the changed bits and
 * skips when nothing changed. Otherwise it draws a CompiledSurface whose shape, colors and border
 * depend on kind, with focused picking the highlight color. The surface content is a
 * CardContentLambda (variant 0, 4 or 5) or a PlayerMenuContent for any other kind. It is wrapped
 * by composableLambda under a fixed key per kind and built with the same focused value, so text
 * and surface change together.
 */
package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.iptv.ui.PlayerMenuContent
import app.render.CompiledSurface

/**
 * title is passed unchanged to the inner content. kind 0 fills the available space with 10 dp
 * corners, kinds 1 and 2 use 8 dp corners, and any other kind uses 21 dp corners.
 */
class DPadCardLambda(

    private val title            : String,
    private val kind             : Int

    ) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Always returns Unit, also after a skip. The Any? types let the class match the generic
     * four-argument function type.
     */
    override fun invoke(
        scopeArg: Any?,
        focusedArg: Any?,
        composerArg: Any?,
        changedArg: Any?
        ): Any? {

        // scopeArg is never read; focusedArg must be a Boolean and changedArg a Number, or the casts throw.
        val focused = focusedArg as Boolean
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()

        // Any kind other than 0, 1 or 2, negatives included, reaches the else branch.
        when (kind) {

            0 -> {

                // If bits 0x30 of changed are clear, this adds 32 when changed(focused) is true, else
                // 16.
                val dirty = when {
                    (changed and 0x30) == 0 -> changed or when {
                        // composer.changed() also stores focused for comparison next time, so it
                        // must be called at this same point on every composition.
                        composer.changed(focused) -> 32
                        else                           -> 16
                        }
                    else -> changed
                    }

                // Skips only when bits 0x80 and 0x10 are set and bit 0x01 is clear: changed 0x80
                // with changed false gives 144.
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    // A skip keeps the surface drawn last time; since focused did not change, its
                    // colors are still current.
                    composer.skipToGroupEnd()
                    }

                else {

                    // Only kind 0 sizes the surface to fill its parent; the other kinds pass null
                    // and take the size of their content.
                    val fill: Modifier = Modifier.fillMaxSize()
                    val containerColor = when {
                        focused -> BrilliantBlue
                        else    -> CardBackground
                        }
                    // The content lambda is rebuilt on each composition with the current focused
                    // value, so the text color inside matches the surface's highlight.
                    CompiledSurface.surface(
                        fill,
                        RoundedCornerShape(10.dp),
                        containerColor,
                        0.0f,
                        0.0f,
                        BorderStroke(1.dp, Color(869576503)),
                        composableLambda(
                            composer,
                            1188745017,
                            true,
                            CardContentLambda(title, focused, 0)
                            ),
                        composer,
                        14155782,
                        56
                        )
                    }

                }

            1 -> {

                // This is the same focus-dirty computation as kind 0; every kind repeats it before
                // its own skip check.
                val dirty = when {
                    (changed and 0x30) == 0 -> changed or when {
                        composer.changed(focused) -> 32
                        else                           -> 16
                        }
                    else -> changed
                    }

                // With changed 0 and focused unchanged, dirty is 16. That only matches 144 if bit
                // 0x80 was also passed in, so otherwise the surface is drawn again.
                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                    }

                else {

                    // A focused chip uses FocusedChip. An unfocused one uses a fixed Color value
                    // that kind 2 shares.
                    val containerColor = when {
                        focused -> FocusedChip
                        else    -> Color(3424528699L)
                        }
                    // Kinds 1 and 2 differ only in the composableLambda key and the content variant.
                    CompiledSurface.surface(
                        null,
                        RoundedCornerShape(8.dp),
                        containerColor,
                        0.0f,
                        0.0f,
                        BorderStroke(1.dp, Color(1440001847)),
                        composableLambda(
                            composer,
                            -1139560937,
                            true,
                            CardContentLambda(title, focused, 4)
                            ),
                        composer,
                        14155776,
                        57
                        )
                    }

                }

            2 -> {

                val dirty = when {
                    (changed and 0x30) == 0 -> changed or when {
                        composer.changed(focused) -> 32
                        else                           -> 16
                        }
                    else -> changed
                    }

                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                    }

                else {

                    val containerColor = when {
                        focused -> FocusedChip
                        else    -> Color(3424528699L)
                        }
                    // Content variant 5 gives the "💬 Subs" label in place of kind 1's "🔊 Audio"
                    // label; everything else matches kind 1.
                    CompiledSurface.surface(
                        null,
                        RoundedCornerShape(8.dp),
                        containerColor,
                        0.0f,
                        0.0f,
                        BorderStroke(1.dp, Color(1440001847)),
                        composableLambda(
                            composer,
                            -184487434,
                            true,
                            CardContentLambda(title, focused, 5)
                            ),
                        composer,
                        14155776,
                        57
                        )
                    }

                }

            else -> {

                val dirty = when {
                    (changed and 0x30) == 0 -> changed or when {
                        composer.changed(focused) -> 32
                        else                           -> 16
                        }
                    else -> changed
                    }

                if ((dirty and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                    }

                else {

                    // An unfocused button uses a fixed Color value distinct from the one kinds 1
                    // and 2 use.
                    val containerColor = when {
                        focused -> BrilliantBlue
                        else    -> Color(3138328362L)
                        }
                    // Unlike kinds 0 to 2, the border color comes from BrilliantBlue with 0.8
                    // instead of a fixed Color value.
                    CompiledSurface.surface(
                        null,
                        RoundedCornerShape(21.dp),
                        containerColor,
                        0.0f,
                        0.0f,
                        BorderStroke(1.dp, BrilliantBlue.copy(alpha = 0.8f)),
                        composableLambda(
                            composer,
                            1078467200,
                            true,
                            PlayerMenuContent(focused, title)
                            ),
                        composer,
                        14155776,
                        57
                        )
                    }

                }

            }

        // The result is Unit on every path, whether the surface was drawn or skipped.
        return Unit
        }

    }
