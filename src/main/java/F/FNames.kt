package F

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.render.CompiledButton

// Leftover names of material3 used by the first commit's compiled code, pointed at the real members.

/** TextKt: Text under its compiled parameter list (a). */
typealias h1_2 = app.render.CompiledText

@Suppress("UNCHECKED_CAST")
private fun <T> cast(value: Any?): T = value as T

/** ButtonKt. */
object u0_2 {
    /** Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults). */
    @JvmStatic
    fun b(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = CompiledButton.b(
        { onClick() }, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
        cast<@Composable RowScope.() -> Unit>(content), composer, changed, defaults,
    )
}

/** ButtonDefaults. */
object q_2 {
    /** buttonColors(containerColor) with the other arguments left at their defaults. */
    @JvmStatic
    @JvmName("a")
    fun a(containerColor: Color, composer: Composer): ButtonColors = CompiledButton.buttonColors(containerColor, composer)
}

/** SurfaceKt: Surface under its compiled parameter list (a), contentColor pruned. */
typealias a1_2 = app.render.CompiledSurface
