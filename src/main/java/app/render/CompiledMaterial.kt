/*
 * Wraps material3's Spacer, Button, OutlinedButton, OutlinedTextField, Surface and several
 * defaults helpers so that callers can pass a composer explicitly. Each wrapper builds a
 * composable lambda and runs it through draw, which invokes it with the given composer and 1 as
 * its changed flags. None of the wrappers forwards the caller's changed flags. A parameter falls
 * back to the material3 default when its defaults bit is set or, for most object parameters, when
 * it is null. Surface and border also accept colours as packed Longs, and the dp helpers turn
 * plain numbers into Dp.
 */
package app.render

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

// material3 buttons and text field with the composer, changed flags and default mask as explicit parameters, for
// content blocks that call them with an explicit composer. Bit i of defaults set means parameter i takes the default.

@Suppress("UNCHECKED_CAST")
private fun <T> draw(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 1)

/**
 * Returns true when the bit is clear, so the caller's argument is kept. For example, defaults = 4
 * sets bit 2, so the enabled argument is ignored and the button is enabled.
 */
private fun isSet(defaults: Int, bit: Int) = defaults and (1 shl bit) == 0

/** SpacerKt.Spacer, called as (composer, modifier). */
fun spacer(composer: Composer, modifier: Modifier) = draw(composer) { androidx.compose.foundation.layout.Spacer(modifier) }

/**
 * In button, only the enabled parameter consults the defaults mask; the other object parameters
 * fall back to their defaults only when they are null.
 */
object CompiledButton {
    /** ButtonKt.Button. */
    fun button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: @Composable RowScope.() -> Unit, composer: Composer,
        changed: Int, defaults: Int,
    ) = draw(composer) {
        // A null modifier, shape, colors, elevation or contentPadding takes Button's default.
        // border and interactionSource are passed on as given, null included.
        androidx.compose.material3.Button(
            onClick, modifier ?: Modifier, if (isSet(defaults, 2)) enabled else true,
            shape ?: ButtonDefaults.shape, colors ?: ButtonDefaults.buttonColors(), elevation ?: ButtonDefaults.buttonElevation(),
            border, contentPadding ?: ButtonDefaults.ContentPadding, interactionSource, content,
        )
    }

    /** ButtonKt.OutlinedButton. */
    fun outlinedButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: @Composable RowScope.() -> Unit, composer: Composer,
        changed: Int, defaults: Int,
    ) = draw(composer) {
        // border is decided by bit 6 rather than by null. With the bit clear, the caller's border
        // is used even when it is null, which leaves no border. With the bit set, the button gets
        // outlinedButtonBorder(true). elevation is passed on as given.
        androidx.compose.material3.OutlinedButton(
            onClick, modifier ?: Modifier, if (isSet(defaults, 2)) enabled else true,
            shape ?: ButtonDefaults.outlinedShape, colors ?: ButtonDefaults.outlinedButtonColors(), elevation,
            if (isSet(defaults, 6)) border else ButtonDefaults.outlinedButtonBorder(true),
            contentPadding ?: ButtonDefaults.ContentPadding, interactionSource, content,
        )
    }

    /** ButtonDefaults.buttonColors with only the container colour given. */
    @JvmName("buttonColors")
    fun buttonColors(containerColor: Color, composer: Composer): ButtonColors =
        draw(composer) { ButtonDefaults.buttonColors(containerColor = containerColor) }
}

/**
 * Only enabled, readOnly, isError, singleLine, maxLines and minLines read the defaults mask (bits
 * 3, 4, 13, 17, 18, 19); the other parameters fall back only on null.
 */
object CompiledTextField {
    /** OutlinedTextFieldKt.OutlinedTextField (28 parameters, composer and flags included). */
    fun outlinedTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: (@Composable () -> Unit)?, placeholder: (@Composable () -> Unit)?,
        leadingIcon: (@Composable () -> Unit)?, trailingIcon: (@Composable () -> Unit)?, prefix: (@Composable () -> Unit)?,
        suffix: (@Composable () -> Unit)?, supportingText: (@Composable () -> Unit)?, isError: Boolean,
        visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?,
        singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?,
        colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = draw(composer) {
        // The default for maxLines depends on singleLine. With bit 18 set, a caller-given
        // singleLine = true (bit 17 clear) yields maxLines 1, while a defaulted or false
        // singleLine yields Int.MAX_VALUE. minLines defaults to 1.
        androidx.compose.material3.OutlinedTextField(
            value, onValueChange, modifier ?: Modifier, if (isSet(defaults, 3)) enabled else true,
            if (isSet(defaults, 4)) readOnly else false, textStyle ?: androidx.compose.material3.LocalTextStyle.current,
            label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText,
            if (isSet(defaults, 13)) isError else false, visualTransformation ?: VisualTransformation.None,
            keyboardOptions ?: KeyboardOptions.Default, keyboardActions ?: KeyboardActions.Default,
            if (isSet(defaults, 17)) singleLine else false,
            if (isSet(defaults, 18)) maxLines else if (singleLine && isSet(defaults, 17)) 1 else Int.MAX_VALUE,
            if (isSet(defaults, 19)) minLines else 1, interactionSource,
            shape ?: OutlinedTextFieldDefaults.shape, colors ?: OutlinedTextFieldDefaults.colors(),
        )
    }

    /**
     * OutlinedTextFieldDefaults.colors with its pruned list: the focused and unfocused text colours, two defaulted
     * slots, the focused and unfocused border colours.
     */
    fun colors(
        focusedTextColor: Color, unfocusedTextColor: Color, unused1: Long, unused2: Long, focusedBorderColor: Color,
        unfocusedBorderColor: Color, composer: Composer, defaults: Int,
    ): TextFieldColors = draw(composer) {
        // unused1, unused2 and defaults are ignored here. Only these four colours are set, and
        // every other slot keeps OutlinedTextFieldDefaults' own value.
        OutlinedTextFieldDefaults.colors(
            focusedTextColor = focusedTextColor, unfocusedTextColor = unfocusedTextColor,
            focusedBorderColor = focusedBorderColor, unfocusedBorderColor = unfocusedBorderColor,
        )
    }
}

/**
 * surface ignores its defaults mask. A null modifier gives Modifier, and a null shape gives
 * RectangleShape.
 */
object CompiledSurface {
    /**
     * SurfaceKt.Surface without its contentColor (which then follows the colour): modifier, shape, colour (a Color
     * or a Java caller's packed Long), tonal and shadow elevation, border, and the content as a ComposableLambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun surface(
        modifier: Modifier?, shape: Shape?, color: Any, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = draw(composer) {
        // A Long colour is read as a packed Color value through its unsigned bits. Any other type
        // must already be a Color, or the cast throws ClassCastException. The elevations are
        // wrapped as Dp without conversion, and content is cast unchecked to a composable lambda.
        val surfaceColor = if (color is Long) Color(color.toULong()) else color as Color
        androidx.compose.material3.Surface(
            modifier ?: Modifier, shape ?: androidx.compose.ui.graphics.RectangleShape, surfaceColor,
            tonalElevation = androidx.compose.ui.unit.Dp(tonalElevation),
            shadowElevation = androidx.compose.ui.unit.Dp(shadowElevation), border = border,
            content = content as @Composable () -> Unit,
        )
    }

    /** RoundedCornerShape with the radius in dp, for a Java caller. */
    @JvmStatic
    fun roundedCorners(radius: Int): Shape = androidx.compose.foundation.shape.RoundedCornerShape(radius.dp)

    /** BorderStroke of [width] dp in the packed [color] at [alpha], for a Java caller. */
    @JvmStatic
    fun border(width: Float, color: Long, alpha: Float): BorderStroke =
        BorderStroke(width.dp, Color(color.toULong()).copy(alpha = alpha))
}
