/*
 * Holds the shared colour palette and three composables used across the settings screens.
 * FocusableButton tracks focus through its own interaction source and animates a small scale-up.
 * It swaps a faint border for a thick coloured one and passes the focus flag to its content, so
 * callers can restyle children. LabelText picks its fill and outline from the selected and locked
 * flags. ShortcutHints wraps key and action pairs in a translucent panel and hands the layout to
 * HintListContent.
 */
package app.ui.settings

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Fixed colour palette of the settings screens. */
val colorBackground = Color(0xFF04060A)
val colorSurface = Color(0xFF10131B)
val colorPanel = Color(0xFF0B0E15)
val colorSurfaceHigh = Color(0xFF181C23)
val colorSurfaceHigher = Color(0xFF1C2027)
val colorSurfaceVariant = Color(0xFF272A32)
val colorSurfaceBright = Color(0xFF32353D)
private val colorSurfaceBrightest = Color(0xFF363941)
val colorHighlight = Color(0xFFF2CA50)
val colorWarm = Color(0xFFD4AF37)
private val colorWarmLight = Color(0xFFE9C349)
private val colorWarmDark = Color(0xFF3C2F00)
val colorText = Color(0xFFE0E2ED)
val colorTextSecondary = Color(0xFFD0C5AF)
val colorTextMuted = Color(0xFF99907C)
val colorOutline = Color(0xFF4D4635)
val colorSuccess = Color(0xFF10B981)
val colorAccent = Color(0xFF8A6A1C)
val colorPale = Color(0xFFE6D9B8)
val colorMuted = colorTextMuted
/**
 * These are aliases, so colorPrimary and colorOnBackground always equal colorHighlight and
 * colorText.
 */
val colorPrimary = colorHighlight
val colorOnBackground = colorText
/** Secondary text on the dialog cards (the channel actions' subtitle). */
val colorOnSurface = colorText
/** The virtual remote's title and its OK key. */
val TitleTextColor = colorTextMuted
val OkButtonColor = colorAccent

/**
 * A clickable container that grows slightly and draws a highlighted border while focused.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FocusableButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)? = null,
    focusColor: Color = colorWarm,
    cornerRadius: Dp = 12.dp,
    content: @Composable BoxScope.(Boolean) -> Unit
) {
    // Remembered so the same source survives recomposition. combinedClickable below reports focus
    // into it, and collectIsFocusedAsState reads that.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    var appliedModifier = modifier
    // Animates toward 1.04 when focused and back to 1.0 otherwise over 100ms. The 0.01 threshold
    // lets it settle once it is within that distance of the target.
    val scale = animateFloatAsState(
        targetValue = if (isFocused) 1.04f else 1.0f,
        animationSpec = tween(100),
        visibilityThreshold = 0.01f,
        label = "FocusScale"
    ).value

    // At rest the scale is exactly 1.0 and no scale modifier is added. It is applied only while
    // the value differs, for example partway through the 100ms animation.
    if (scale != 1.0f) {
        appliedModifier = appliedModifier.scale(scale)
    }

    // The border is drawn before the clip, with the same corner radius, so the outline follows the
    // rounded shape. Indication is null, so border and scale are the only focus feedback. A null
    // onLongClick leaves only the normal click handled.
    appliedModifier = appliedModifier
        .border(
            width = if (isFocused) 3.dp else 1.dp,
            color = if (isFocused) focusColor else Color(0x22D4AF37),
            shape = RoundedCornerShape(cornerRadius)
        )
        .clip(RoundedCornerShape(cornerRadius))
        .combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onLongClick = onLongClick,
            onClick = onClick
        )

    Box(modifier = appliedModifier, contentAlignment = Alignment.Center) {
        // The content lambda receives isFocused, so children can restyle themselves in step with
        // the border.
        content(isFocused)
    }
}

/**
 * A pill-shaped label with selected and locked states.
 */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    locked: Boolean = false,
    compact: Boolean = false
) {
    // selected is checked first, so a label that is both selected and locked shows the selected
    // colours.
    val containerColor = when {
        selected -> Color(0x3310B981)
        locked -> colorWarm.copy(alpha = 0.25f)
        else -> colorSurfaceVariant.copy(alpha = 0.8f)
    }
    val outlineColor = when {
        selected -> colorSuccess
        locked -> colorWarm
        else -> colorOutline.copy(alpha = 0.6f)
    }
    // A 9999dp corner radius exceeds any label height, so the ends become fully round.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(9999.dp),
        color = containerColor,
        border = BorderStroke(1.dp, outlineColor)
    ) {
        // The text stays colorWarm in every state, and only the fill and outline change.
        Text(
            text = text,
            color = colorWarm,
            fontSize = if (compact) 11.sp else 13.sp,
        )
    }
}

/**
 * A bar listing the remote key hints for TV navigation.
 */
@Composable
fun ShortcutHints(
    modifier: Modifier = Modifier,
    hints: List<Pair<String, String>> = listOf(
        "OK" to "Select",
        "Hold OK" to "Favorite",
        "D-Pad" to "Navigate",
        "Back" to "Return / Home",
    )
) {
    Surface(
        modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 6.dp),
        shape = RoundedCornerShape(20.dp),
        color = colorPanel.copy(alpha = 0.85f),
        border = BorderStroke(1.dp, Color(0x22D4AF37)),
    ) {
        // The hints are passed as List<*>, and HintListContent kind 0 casts each entry back to a
        // pair of Strings.
        HintListContent(kind = 0, items = hints).invoke()
    }
}

/** A FocusableButton whose corner radius is given in dp as an Int and whose colour is the focus border's. */
@Composable
fun DPadFocusableCard(
    modifier: Modifier = Modifier,
    onClick: () -> Any?,
    color: Color = colorWarm,
    cornerRadius: Int = 12,
    content: @Composable BoxScope.(Boolean) -> Unit
) = FocusableButton(modifier, { onClick() }, focusColor = color, cornerRadius = cornerRadius.dp, content = content)

/** The palette under one name, as most screens reach it (UiComponents.colorHighlight). */
object UiComponents {
    val colorBackground get() = app.ui.settings.colorBackground
    val colorSurfaceVariant get() = app.ui.settings.colorSurfaceVariant
    val colorHighlight get() = app.ui.settings.colorHighlight
    val colorAccent get() = app.ui.settings.colorAccent
    val colorPale get() = app.ui.settings.colorPale
    val colorMuted get() = app.ui.settings.colorMuted
    val mutedColor get() = app.ui.settings.colorMuted
    val colorSecondary get() = colorSuccess
    val colorPrimary get() = app.ui.settings.colorPrimary
    val colorPrimaryLight get() = colorWarm
    val colorTextPrimary get() = colorText
    val colorSurface get() = app.ui.settings.colorSurface
    val colorFocusedSurface get() = app.ui.settings.colorSurfaceHigher
    val colorOnSurface get() = colorText
    val colorOnSurfaceVariant get() = colorTextSecondary
    val colorBorder get() = colorOutline
    val colorTertiary get() = colorSuccess
    val colorCard get() = app.ui.settings.colorSurface
    val colorCardFocused get() = app.ui.settings.colorSurfaceHigher
    val colorWarm get() = app.ui.settings.colorWarm
    val colorOutline get() = app.ui.settings.colorOutline
    val colorMid get() = colorTextSecondary
    val colorDeep get() = app.ui.settings.colorAccent
    val colorDim get() = colorTextMuted
    val colorLight get() = colorTextSecondary
    val colorSubtle get() = colorTextMuted
    val colorError get() = Color(0xFFEF4444)
    val colorOnPrimary get() = app.ui.settings.colorBackground
    val colorTextMuted get() = app.ui.settings.colorTextMuted
    /** The checkbox rows' (DPadFocusableCardContent 2 and 3) focused fill, unchecked box border and check mark. */
    val colorFocusBackground get() = app.ui.settings.colorSurfaceVariant
    val colorCheckboxBorder get() = app.ui.settings.colorOutline
    val colorCheckmark get() = app.ui.settings.colorBackground

    /** A section title in the accent colour, centred when [centered]. */
    @Composable
    fun SectionHeader(title: String, centered: Boolean = false) = Text(
        title, Modifier.fillMaxWidth(), color = colorPrimary, fontSize = 12.sp, fontWeight = FontWeight.Bold,
        letterSpacing = 1.sp, textAlign = if (centered) TextAlign.Center else TextAlign.Start
    )

    @Composable
    fun LabelText(
        text: String,
        modifier: Modifier = Modifier,
        selected: Boolean = false,
        locked: Boolean = false,
        compact: Boolean = false
    ) = app.ui.settings.LabelText(text, modifier, selected, locked, compact)

    /** The referral panel's counter: in the selected (accent) colours when [isAccent], compact unless [isPrimary]. */
    @Composable
    fun LabelText(text: String, modifier: Modifier?, isPrimary: Boolean, isAccent: Boolean) =
        app.ui.settings.LabelText(text, modifier ?: Modifier, selected = isAccent, compact = !isPrimary)

    /**
     * LabelText with an explicit composer (text, modifier, selected, locked), for the Java callers that pass the
     * composer (LabelTextRestartLambda); bit i of defaults set means parameter i takes its default.
     */
    @JvmStatic
    fun LabelText(
        text: String, modifier: Modifier?, selected: Boolean, locked: Boolean, composer: androidx.compose.runtime.Composer,
        changed: Int, defaults: Int,
    ) {
        fun set(bit: Int) = defaults and (1 shl bit) == 0
        val body: @Composable () -> Unit = {
            app.ui.settings.LabelText(
                text, if (set(1) && modifier != null) modifier else Modifier, set(2) && selected, set(3) && locked,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
    }

    /** The TV key hints bar ([hints]: key and action pairs), for ContentDispatcher 0. */
    @JvmStatic
    @Composable
    fun ShortcutHints(modifier: Modifier, hints: List<Pair<String, String>>) = app.ui.settings.ShortcutHints(modifier, hints)

    /** A label in the selected (accent) colours when [accent]: the popup ad's "SPONSOR NOTICE". */
    @Composable
    fun LabelText(text: String, accent: Boolean) = app.ui.settings.LabelText(text, selected = accent)

    /** DPadFocusableCard with a Dp corner radius. */
    @Composable
    fun DPadFocusableCard(
        modifier: Modifier = Modifier,
        onClick: () -> Any?,
        focusColor: Color = colorWarm,
        cornerRadius: Dp = 12.dp,
        content: @Composable BoxScope.(Boolean) -> Unit
    ) = app.ui.settings.DPadFocusableCard(modifier, onClick, focusColor, cornerRadius.value.toInt(), content)

    /**
     * The settings FocusableButton on a filled background: the player's overlay buttons, and the pairing screen's
     * buttons, which name their fill [color]. [onClick] may be one of the app's Java actions (a raw Function0).
     */
    @Composable
    fun FocusableButton(
        modifier: Modifier = Modifier,
        onClick: () -> Any?,
        onLongClick: (() -> Unit)? = null,
        containerColor: Color = colorSurfaceVariant,
        color: Color = containerColor,
        cornerRadius: Dp = 12.dp,
        content: @Composable BoxScope.(Boolean) -> Unit
    ) = app.iptv.components.FocusableButton(modifier, { onClick() }, onLongClick, color, cornerRadius) { focused ->
        Box(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) { content(focused) }
    }

    /**
     * FocusableButton with an explicit composer (modifier, onClick, onLongClick, colour, corner radius, content),
     * for the Java callers that pass the composer (SectionContent); bit i of defaults set means default.
     */
    @JvmStatic
    fun FocusableButton(
        modifier: Modifier?, onClick: () -> Unit, onLongClick: (() -> Unit)?, color: Long, cornerRadius: Float,
        content: @Composable BoxScope.(Boolean) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int,
        defaults: Int,
    ) {
        fun set(bit: Int) = defaults and (1 shl bit) == 0
        val body: @Composable () -> Unit = {
            FocusableButton(
                if (set(0) && modifier != null) modifier else Modifier, onClick, if (set(2)) onLongClick else null,
                if (set(3)) Color(color.toULong()) else colorSurfaceVariant, cornerRadius = cornerRadius.dp, content = content,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
    }
}
