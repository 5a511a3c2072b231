/*
 * Draws the inside of a focusable card for a D-pad driven UI. The class implements
 * FocusableContentBlock, and its invoke picks one of thirty fixed Surface styles by the index
 * given at construction. Each style swaps its fill colour, and for some its shadow, on the
 * isFocused flag the caller passes in, so the card's look follows focus as it moves. The inner
 * content comes either from OptionsMenuContent, built with the same flag and a numeric id, or from
 * prebuilt content held in ComposableSingletons, CardSingletons or SettingKeys. The companion
 * object holds one shared instance per index, so callers reference a style by name.
 */
package app.iptv.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.home.OptionsMenuContent
import app.render.FocusableContentBlock
import app.ui.settings.UiComponents

/**
 * Content of a D-pad focusable card. [index] selects the visual style (0..29).
 */
class DPadCardVariant(val index: Int) : FocusableContentBlock {

    /**
     * The branch is chosen by index alone. The focus flag only changes the colours and the
     * elevation, and what OptionsMenuContent receives, so one instance can serve every card of its
     * style.
     */
    @Composable
    override fun invoke(scope: BoxScope, isFocused: Boolean, ) {
        // Indexes 0 to 28 each have their own branch. Index 29 and any value outside 0..29,
        // negatives included, fall to the else branch, so a wrong index still draws a card instead
        // of throwing.
        when (index) {
            // Modifier.fillMaxSize stretches the surface to the card's bounds, so CircleShape
            // gives a true circle only when the card is square and a stadium otherwise. The 0.5.dp
            // border uses the highlight colour at half alpha and stays the same whether or not the
            // card has focus.
            0 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = CircleShape,
                color = if (isFocused) UiComponents.colorWarm else UiComponents.colorSurfaceVariant,
                border = BorderStroke(0.5.dp, UiComponents.colorHighlight.copy(alpha = 0.5f)),
                content = OptionsMenuContent(isFocused, 8),
            )

            // A bare Modifier lets the surface wrap its content instead of filling the card.
            // Branches 1 and 2 differ only in the content they show, so restyling one leaves the
            // other unchanged.
            1 -> Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(10.dp),
                color = if (isFocused) UiComponents.colorHighlight else UiComponents.colorWarm,
                content = ComposableSingletons.variant1Content,
            )

            2 -> Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(10.dp),
                color = if (isFocused) UiComponents.colorHighlight else UiComponents.colorWarm,
                content = ComposableSingletons.variant2Content,
            )

            // The unfocused fill is Color.Transparent, so the card's background shows through and
            // the circle only appears once the card takes focus.
            3 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = CircleShape,
                color = if (isFocused) UiComponents.colorWarm else Color.Transparent,
                content = OptionsMenuContent(isFocused, 9),
            )

            // The content from ComposableSingletons is passed no focus flag, so here only the
            // colour of the 8.dp rounded fill reacts to focus.
            4 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorWarm else UiComponents.colorOutline,
                content = ComposableSingletons.variant4Content,
            )

            // Both fill colours are literal ARGB values rather than UiComponents colours, so
            // changes to those shared colours do not reach this card. The 1.dp border stays the
            // same in both states.
            5 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = CircleShape,
                color = if (isFocused) Color(0xFFF59E0B) else Color(0x3310B981),
                border = BorderStroke(1.dp, UiComponents.colorDeep),
                content = ComposableSingletons.variant5Content,
            )

            // Branches 6 and 7 are alike except for the id passed to OptionsMenuContent, 10 and
            // 11, which is the only thing telling them apart.
            6 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = CircleShape,
                color = if (isFocused) UiComponents.colorWarm else UiComponents.colorSurfaceVariant,
                content = OptionsMenuContent(isFocused, 10),
            )

            7 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = CircleShape,
                color = if (isFocused) UiComponents.colorWarm else UiComponents.colorSurfaceVariant,
                content = OptionsMenuContent(isFocused, 11),
            )

            // This branch wraps its content with a 19.dp corner radius. Like 1, 2, 24 and 28, it
            // takes the highlight colour when focused and the warm colour otherwise.
            8 -> Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(19.dp),
                color = if (isFocused) UiComponents.colorHighlight else UiComponents.colorWarm,
                content = ComposableSingletons.variant8Content,
            )

            // The surface wraps OptionsMenuContent id 12 and stays transparent until focused, so
            // its 6.dp rounded fill appears only on focus.
            9 -> Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(6.dp),
                color = if (isFocused) UiComponents.colorWarm else Color.Transparent,
                content = OptionsMenuContent(isFocused, 12),
            )

            // Focus raises shadowElevation from 4.dp to 16.dp, which lifts the focused card above
            // its neighbours. The SettingKeys content receives no focus flag.
            10 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(10.dp),
                color = if (isFocused) UiComponents.colorHighlight else UiComponents.colorWarm,
                shadowElevation = if (isFocused) 16.dp else 4.dp,
                content = SettingKeys.eleventhSetting,
            )

            // The Long value is chosen before Color(...) is built, so one constructor call covers
            // both states. The 1.dp border keeps the same literal colour either way, and branch 16
            // repeats this style with other content.
            11 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(10.dp),
                color = Color(if (isFocused) 0xFF332600 else 0xFF1E2433),
                border = BorderStroke(1.dp, Color(0xFFF59E0B)),
                content = SettingKeys.thirteenthSetting,
            )

            // Branches 12, 13, 17 and 18 share this outlined, transparent-until-focused style.
            // They differ only in the OptionsMenuContent id: 13, 14, 16 and 17.
            12 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorSurfaceVariant else Color.Transparent,
                border = BorderStroke(1.dp, UiComponents.colorMid),
                content = OptionsMenuContent(isFocused, 13),
            )

            13 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorSurfaceVariant else Color.Transparent,
                border = BorderStroke(1.dp, UiComponents.colorMid),
                content = OptionsMenuContent(isFocused, 14),
            )

            // The border is the highlight colour at half alpha, while the focused fill is the full
            // highlight colour. On focus the border therefore sits on a fill of the same hue.
            14 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorHighlight else UiComponents.colorOutline,
                border = BorderStroke(1.dp, UiComponents.colorHighlight.copy(alpha = 0.5f)),
                content = OptionsMenuContent(isFocused, 15),
            )

            // This matches branch 10, except that the focused elevation is 12.dp instead of 16.dp,
            // so the card lifts less on focus.
            15 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(10.dp),
                color = if (isFocused) UiComponents.colorHighlight else UiComponents.colorWarm,
                shadowElevation = if (isFocused) 12.dp else 4.dp,
                content = SettingKeys.thirdSetting,
            )

            16 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(10.dp),
                color = Color(if (isFocused) 0xFF332600 else 0xFF1E2433),
                border = BorderStroke(1.dp, Color(0xFFF59E0B)),
                content = SettingKeys.fifthSetting,
            )

            17 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorSurfaceVariant else Color.Transparent,
                border = BorderStroke(1.dp, UiComponents.colorMid),
                content = OptionsMenuContent(isFocused, 16),
            )

            18 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorSurfaceVariant else Color.Transparent,
                border = BorderStroke(1.dp, UiComponents.colorMid),
                content = OptionsMenuContent(isFocused, 17),
            )

            // This branch uses 18.dp corners and a 0.8.dp border at 60% highlight alpha, drawn in
            // both states, around OptionsMenuContent id 18.
            19 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(18.dp),
                color = if (isFocused) UiComponents.colorWarm else UiComponents.colorSurfaceVariant,
                border = BorderStroke(0.8.dp, UiComponents.colorHighlight.copy(alpha = 0.6f)),
                content = OptionsMenuContent(isFocused, 18),
            )

            // Branches 20 and 21 are identical apart from the OptionsMenuContent ids, 19 and 20.
            // Their full-highlight border matches the focused fill.
            20 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = CircleShape,
                color = if (isFocused) UiComponents.colorHighlight else Color(0x88000000),
                border = BorderStroke(1.dp, UiComponents.colorHighlight),
                content = OptionsMenuContent(isFocused, 19),
            )

            21 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = CircleShape,
                color = if (isFocused) UiComponents.colorHighlight else Color(0x88000000),
                border = BorderStroke(1.dp, UiComponents.colorHighlight),
                content = OptionsMenuContent(isFocused, 20),
            )

            // The surface wraps its content with 22.dp corners and a 1.2.dp full-highlight border
            // that stays in both states.
            22 -> Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(22.dp),
                color = if (isFocused) UiComponents.colorHighlight else Color(0xAA0F172A),
                border = BorderStroke(1.2.dp, UiComponents.colorHighlight),
                content = OptionsMenuContent(isFocused, 21),
            )

            // fillMaxWidth(1f) spans the full available width but lets the height follow the
            // content. Branches 23 and 25 share this style with ids 22 and 23.
            23 -> Surface(
                modifier = Modifier.fillMaxWidth(1f),
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorWarm else Color(0xFF1E293B),
                content = OptionsMenuContent(isFocused, 22),
            )

            // The content comes from CardSingletons rather than ComposableSingletons and, as in
            // branch 28, is given no focus flag.
            24 -> Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorHighlight else UiComponents.colorWarm,
                content = CardSingletons.variant24Content,
            )

            25 -> Surface(
                modifier = Modifier.fillMaxWidth(1f),
                shape = RoundedCornerShape(8.dp),
                color = if (isFocused) UiComponents.colorWarm else Color(0xFF1E293B),
                content = OptionsMenuContent(isFocused, 23),
            )

            // fillMaxHeight is combined with a 999.dp radius, and Compose keeps corner radii from
            // exceeding half the shorter side. A 48.dp-tall card, for example, gets fully rounded
            // 24.dp ends and reads as a pill at any width.
            26 -> Surface(
                modifier = Modifier.fillMaxHeight(),
                shape = RoundedCornerShape(999.dp),
                color = if (isFocused) UiComponents.colorHighlight else Color(0xEB1E293B),
                border = BorderStroke(1.5.dp, UiComponents.colorHighlight),
                content = OptionsMenuContent(isFocused, 24),
            )

            // The card is a full-size circle in the outline colour, and focus switches it to the
            // warm colour. It shows OptionsMenuContent id 25.
            27 -> Surface(
                modifier = Modifier.fillMaxSize(),
                shape = CircleShape,
                color = if (isFocused) UiComponents.colorWarm else UiComponents.colorOutline,
                content = OptionsMenuContent(isFocused, 25),
            )

            // Index 28 reads CardSingletons.variant28Content. The else branch after it serves
            // index 29 with literal fill and border colours and OptionsMenuContent id 26.
            28 -> Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(10.dp),
                color = if (isFocused) UiComponents.colorHighlight else UiComponents.colorWarm,
                content = CardSingletons.variant28Content,
            )

            else -> Surface(
                modifier = Modifier,
                shape = RoundedCornerShape(10.dp),
                color = if (isFocused) Color(0xFF60A5FA) else Color(0xFF1E293B),
                border = BorderStroke(1.dp, Color(0xFF60A5FA)),
                content = OptionsMenuContent(isFocused, 26),
            )
        }
    }

    /**
     * The thirty cards (0..29) under the names the content tables (SettingKeys, SettingKeysExtra,
     * PlayerSettingKeys, ComposableSingletons) read them by. Where a card shows one of those tables' labels, it
     * is the entry that follows that label (10 after SettingKeys.eleventhSetting, 11 after thirteenthSetting, 15
     * after thirdSetting, 16 after fifthSetting); login cards (M3U / pairing choices) go to SettingKeys, player
     * cards (seek, next, quality, skip ad, PiP) to PlayerSettingKeys.
     */
    companion object {
        @JvmField val primarySettingBody = DPadCardVariant(0)
        @JvmField val content3 = DPadCardVariant(1)
        @JvmField val content8 = DPadCardVariant(2)
        @JvmField val content1 = DPadCardVariant(3)
        @JvmField val content11 = DPadCardVariant(4)
        @JvmField val content13 = DPadCardVariant(5)
        @JvmField val content4 = DPadCardVariant(6)
        @JvmField val content5 = DPadCardVariant(7)
        @JvmField val content17 = DPadCardVariant(8)
        @JvmField val content9 = DPadCardVariant(9)
        /**
         * From index 10 through 18 the names end in SettingBody, and from 19 through 28 they take
         * a player prefix. Each index from 0 to 29 is used by exactly one field.
         */
        @JvmField val twelfthSettingBody = DPadCardVariant(10)
        @JvmField val fourteenthSettingBody = DPadCardVariant(11)
        @JvmField val seventhSettingBody = DPadCardVariant(12)
        @JvmField val eighthSettingBody = DPadCardVariant(13)
        @JvmField val fifteenthSettingBody = DPadCardVariant(14)
        @JvmField val fourthSettingBody = DPadCardVariant(15)
        @JvmField val sixthSettingBody = DPadCardVariant(16)
        @JvmField val sixteenthSettingBody = DPadCardVariant(17)
        @JvmField val seventeenthSettingBody = DPadCardVariant(18)
        @JvmField val playerThirdBody = DPadCardVariant(19)
        @JvmField val playerFourthBody = DPadCardVariant(20)
        @JvmField val playerTenthBody = DPadCardVariant(21)
        @JvmField val playerEleventhBody = DPadCardVariant(22)
        @JvmField val playerTwelfthBody = DPadCardVariant(23)
        @JvmField val playerFifteenthBody = DPadCardVariant(24)
        @JvmField val playerSeventeenthBody = DPadCardVariant(25)
        @JvmField val playerTwentyFirstBody = DPadCardVariant(26)
        @JvmField val playerTwentyFifthBody = DPadCardVariant(27)
        @JvmField val playerTwentySixthBody = DPadCardVariant(28)
        /**
         * invoke has no branch of its own for index 29, so this instance draws the else style.
         * Adding a case 29 there would change this card and no other.
         */
        @JvmField val content14 = DPadCardVariant(29)
    }
}
