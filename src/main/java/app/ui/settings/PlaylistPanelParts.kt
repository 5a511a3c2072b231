/*
 * Each function here passes its arguments in order to one call in app.render or UiComponents and
 * returns that call's result, with no state of its own. Only four of them change anything on the
 * way. Button and ActionButton take their content block as Any, cast it to a two-argument function
 * and wrap it in CompiledContent. OutlinedTextField passes its placeholder the same way but sends
 * null for label, leadingIcon, trailingIcon, prefix, suffix and supportingText. ActionButton also
 * turns a Color into its packed value as a Long, or else casts color to Long, and turns
 * cornerRadius into its float value. The file-level suppression lets this file compile references
 * Kotlin would otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import app.render.CompiledButton
import app.render.CompiledContent
import app.render.CompiledText
import app.render.CompiledTextField

// The library calls PlaylistPanelContent makes with an explicit composer and changed and defaults masks,
// forwarded to app.render's forms of them; and the labels it draws.

fun columnMeasurePolicy(vertical: Arrangement.Vertical, horizontal: Alignment.Horizontal, composer: Composer, changed: Int) =
    app.render.columnMeasurePolicy(vertical, horizontal, composer, changed)

/**
 * This is the same pass-through as columnMeasurePolicy with the axes swapped: the horizontal
 * arrangement comes first and the vertical alignment second, each handed on unchanged with the
 * composer and changed mask.
 */
fun rowMeasurePolicy(horizontal: Arrangement.Horizontal, vertical: Alignment.Vertical, composer: Composer, changed: Int) =
    app.render.rowMeasurePolicy(horizontal, vertical, composer, changed)

/**
 * color, fontSize, letterSpacing and lineHeight arrive as Any and reach CompiledText.text as they
 * are, so the caller must supply whatever form that method reads. Both changed masks and the
 * defaults mask also pass through untouched.
 */
fun Text(
    text: String, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Any, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Any,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = CompiledText.text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
)

/**
 * Only the container colour and the caller's composer are passed. Unlike the other wrappers, this
 * one takes no changed or defaults mask.
 */
fun ButtonDefaults.buttonColors(containerColor: Color, composer: Composer): ButtonColors =
    CompiledButton.buttonColors(containerColor, composer)

/** material3 Button; [content] is a content block taking (composer, changed). */
fun Button(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
) = CompiledButton.button(
    onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
    { @Suppress("UNCHECKED_CAST") CompiledContent(content as (Any?, Any?) -> Any?) }, composer, changed, defaults,
)

/**
 * The two Long arguments sit between the text colours and the border colours and go on in the same
 * positions. A defaults mask is passed, but no changed mask.
 */
fun OutlinedTextFieldDefaults.colors(
    focusedTextColor: Color, unfocusedTextColor: Color, unused1: Long, unused2: Long, focusedBorderColor: Color,
    unfocusedBorderColor: Color, composer: Composer, defaults: Int,
): TextFieldColors = CompiledTextField.colors(
    focusedTextColor, unfocusedTextColor, unused1, unused2, focusedBorderColor, unfocusedBorderColor, composer, defaults,
)

/** material3 OutlinedTextField; its placeholder is a content block taking (composer, changed). */
@Suppress("UNCHECKED_CAST")
fun OutlinedTextField(
    value: String, onValueChange: (String) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
    textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
    suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int,
    minLines: Int, interactionSource: MutableInteractionSource?, shape: Shape?, colors: TextFieldColors?,
    composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
) = CompiledTextField.outlinedTextField(
    value, onValueChange, modifier, enabled, readOnly, textStyle, null,
    placeholder?.let { { CompiledContent(it as (Any?, Any?) -> Any?) } }, null, null, null, null, null, isError,
    visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, interactionSource, shape,
    colors, composer, changed, changed1, changed2, defaults,
)

/**
 * The focusable button of the playlist panel (UiComponents.FocusableButton's explicit-composer form: modifier, onClick,
 * onLongClick, colour, corner radius, content block); bit i of defaults set means parameter i takes its default.
 */
fun ActionButton(
    modifier: Modifier?, onClick: () -> Unit, onLongClick: (() -> Unit)?, color: Any, cornerRadius: Dp, content: Any,
    composer: Composer, changed: Int, defaults: Int,
) = UiComponents.FocusableButton(
    modifier, onClick, onLongClick, if (color is Color) color.value.toLong() else color as Long, cornerRadius.value,
    { @Suppress("UNCHECKED_CAST") CompiledContent(content as (Any?, Any?) -> Any?) }, composer, changed, defaults,
)

/** The label of variant 0's button. */
object AppUpdateManager {
    // The block reads only its first argument, the composer, and ignores the changed value. Every
    // other argument to CompiledText.text is fixed: "UPDATE" in colorBackground and bold, both
    // changed masks 0, and defaults 8, which has only bit 3 set. As a result, every button using
    // this block shows the same label.
    @JvmField val buttonContent: (Any?, Any?) -> Any? = { composer, _ ->
        CompiledText.text("UPDATE", null, colorBackground, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer as Composer, 0, 0, 8)
    }
}

/** PlaylistPanelContent's unfocused field border (UiComponents.colorMid). */
val colorMid get() = UiComponents.colorMid
