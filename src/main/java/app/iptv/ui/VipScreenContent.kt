/*
 * Builds a fixed set of small Compose content blocks, such as labels, input hints, headings and
 * button contents, and each block is chosen by an integer variant. Every instance is a
 * two-argument function that takes a Composer and a Number of change flags. invoke either skips
 * the group or renders the block for its variant, and it returns Unit. Plain label variants pass
 * their string and style straight to CompiledText.text. Box and row variants first emit a layout
 * node: they start it, then set its measure policy, composition locals, key hash and modifier,
 * then emit the text as its child and close it with endNode(). The companion creates one shared
 * instance per variant and adds second names that point at those same objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.iptv.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.render.*
import app.ui.settings.UiComponents

/**
 * Composable content blocks (labels, placeholders and small buttons) used across the
 * VIP, playlist, search and player screens. Each instance renders the block chosen by [variant].
 */
class VipScreenContent(@JvmField val variant: Int) : (Any?, Any?) -> Any? {

    /**
     * Body for variant 26. It renders a single text inside a box built on the plain Modifier
     * companion, so the box itself carries no padding. It follows the same node steps as the inline
     * box branches.
     */
    private fun logoutButtonBody(composerArg: Any?, changedArg: Any?): Any? {
        // The cast runs before changedArg is read, so a wrong composer type fails first, even when
        // changedArg is valid.
        val composer = composerArg as Composer
        // Skip when nothing changed and the composer allows skipping
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            // Skipping leaves the box and text emitted on an earlier pass in place, so none of the
            // node calls below run on this path.
            composer.skipToGroupEnd()
        } else {
            val alignment = Alignment.Center
            val modifierCompanion = Modifier
            // The Alignment.Center and false pair goes to maybeCachedBoxMeasurePolicy, and its
            // result is only applied later through SetMeasurePolicy.
            val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
            val composerImpl = composer as Composer
            // compoundKeyHash and currentCompositionLocalMap are read before startReusableNode.
            // They are captured here and written onto the node afterwards, so the node never reads
            // them itself.
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            // materialize runs before the node is started, and its result is applied only later
            // through SetModifier. Moving this call between the node steps would change when it
            // runs, not what the box receives.
            val materialized = composer.materialize(modifierCompanion)
            // The factory is used only when createNode runs, that is, on the inserting path.
            // Reused nodes never call it.
            val nodeFactory = ComposeUiNode.Constructor
            // Emit a centered box layout node
            composerImpl.startReusableNode()
            // The same inserting flag picks createNode(nodeFactory) over useNode() here and also forces
            // the key hash update below, so both steps follow one condition.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // These setters apply to the node that startReusableNode opened, so they must stay
            // after the create or use step and before the text and endNode().
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // When inserting is false and rememberedValue() still equals keyHash as read from
            // compoundKeyHash above, the key hash is not set again.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                // On the first composition, inserting is true, so the hash is written without
                // asking rememberedValue() at all.
                Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The Int arguments after composer are passed through as literals. The trio 12782982,
            // 0, 130898 goes with every call in the class that passes 1.sp as its eighth argument,
            // except the second text of variant 6.
            CompiledText.text("LOGOUT & CLEAR SAVED CREDENTIALS", null, Color.White, 12.sp, null, FontWeight.Bold, null,
                    1.sp, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782982, 0, 130898)
            // Every branch that calls startReusableNode() ends with endNode() after its text. Keep the pair
            // together and the text between them, since that text is the child of the box emitted there.
            composerImpl.endNode()
        }
        return Unit
    }

    /**
     * Renders AUTHENTICATE VIP as a bold 12.sp label in UiComponents.colorBackground, with 14 by 8
     * dp padding passed as the text call's modifier rather than placed on a wrapping box. Its
     * style and trailing Ints match variant 22 exactly, and only the string differs. It uses the
     * same skip test as invoke and returns Unit on both paths.
     */
    private fun authenticateVipBody(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Worked case: a changedArg of 0 gives 0 and 3 equal to 0, not 2, so the label is emitted
        // even if composer.skipping is true.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val textColor = UiComponents.colorBackground
            val weight = FontWeight.Bold
            val fontSize = 12.sp
            CompiledText.text("AUTHENTICATE VIP", Modifier.padding(horizontal = 14f.dp, vertical = 8f.dp), textColor,
                    fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0,
                    131024)
        }
        return Unit
    }

    /**
     * Renders CANCEL in UiComponents.colorMuted at 12.sp, with the same 14 by 8 dp text padding as
     * authenticateVipBody. It passes null for the weight and uses the different trailing Ints
     * 3510, 0, 131056. Like the other helpers, it is reached only through invoke with variant 28.
     */
    private fun cancelBody(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val textColor = UiComponents.colorMuted
            val fontSize = 12.sp
            CompiledText.text("CANCEL", Modifier.padding(horizontal = 14f.dp, vertical = 8f.dp), textColor, fontSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056)
        }
        return Unit
    }

    /**
     * Picks the block to render from variant. Values 0 to 28 each have their own branch, and 29 or
     * any other value, negative ones included, falls through to the else header. composerArg must
     * be a Composer and changedArg a Number, otherwise the cast throws, and a null changedArg throws
     * too. Every path returns Unit, so the result never depends on variant.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Branches match exact Int values with no range check. A new instance built with 30, or
        // with -1, renders the same else heading as 29.
        return when (variant) {
            // Variant 0, also exposed as content2, is a centered box padded 20 by 10 dp. It holds
            // one extra-bold 12.sp label in UiComponents.colorBackground.
            0 -> {
                val composer = composerArg as Composer
                // Only the low two bits of changedArg are tested. For 6 (binary 110), 6 and 3
                // gives 2, so skipping decides whether to skip. For 5 or 7 the bits are 1 or 3, and the
                // render branch runs without reading skipping, because && short-circuits.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here the padding modifier goes into materialize for the box, not onto the text.
                    // The plain label branches pass their padding on the text call instead.
                    val modifier = Modifier.padding(horizontal = 20f.dp, vertical = 10f.dp)
                    // This is the same Alignment.Center, false call the unpadded boxes make. In
                    // the node setup, only the materialized modifier sets this box apart from
                    // variants 3, 4, 9, 10, 14, 15 and 26.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    // With the padding on the box, the centered text sits inside a box that adds
                    // 20 dp on each side and 10 dp above and below.
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // From here to endNode(), the node steps match those in logoutButtonBody. Read
                    // the notes there before changing the order of either copy.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // If the remembered value differs from the hash read above, the hash is
                    // written again even though the node was reused through useNode().
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The text is the only child between the start and end of the node, so
                    // Alignment.Center positions it inside the padded box.
                    CompiledText.text("\uD83D\uDD04  RETRY SYNC NOW", null, UiComponents.colorBackground, 12.sp, null,
                            FontWeight.ExtraBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0,
                            131026)
                    composerImpl.endNode()
                }
                Unit
            }

            // Variant 1, also exposed as content6, is a bold 12.sp CLOSE label with 18 by 8 dp
            // padding on the text itself. Variant 20 is the same label with 16 dp horizontal
            // padding.
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textColor = UiComponents.colorBackground
                    val weight = FontWeight.Bold
                    val fontSize = 12.sp
                    CompiledText.text("CLOSE", Modifier.padding(horizontal = 18f.dp, vertical = 8f.dp), textColor, fontSize,
                            null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0,
                            131024)
                }
                Unit
            }

            // Variant 2, also exposed as content7, is an unpadded 13.sp hint in
            // UiComponents.colorPale at default weight. It shares the trailing Ints 3462, 0,
            // 131058 with the other pale hints in variants 5, 7, 8, 11, 13 and 16.
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text("Search categories...", null, UiComponents.colorPale, 13.sp, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                }
                Unit
            }

            // Variant 3, also exposed as content10, is an unpadded centered box holding one
            // escaped string at 12.sp. It passes the raw 0L in the color slot, where the label
            // variants pass a Color.
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = Alignment.Center
                    val modifierCompanion = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(modifierCompanion)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Variants 3 and 4 differ only in their string and font size, 12.sp here and
                    // 13.sp in variant 4. Their trailing Ints, 3078, 0, 131062, are the same.
                    CompiledText.text("\uD83D\uDE48", null, 0L, 12.sp, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 3078, 0, 131062)
                    composerImpl.endNode()
                }
                Unit
            }

            // Variant 4, also exposed as content12, uses the same centered-box shape as variant 3
            // with another escaped string.
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = Alignment.Center
                    val modifierCompanion = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(modifierCompanion)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    CompiledText.text("\uD83D\uDD13", null, 0L, 13.sp, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 3078, 0, 131062)
                    composerImpl.endNode()
                }
                Unit
            }

            // Variant 5, also exposed as content15, is styled like variant 2 but at 12.sp. Among
            // the pale hints, only this one and variant 13 use 12.sp rather than 13.sp.
            5 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text("Search 50,000+ live channels, movies & series...", null, UiComponents.colorPale,
                            12.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            3462, 0, 131058)
                }
                Unit
            }

            // Variant 6, also exposed as content16, is a row padded 18 by 8 dp. It holds two 11.sp
            // texts in UiComponents.colorBackground: the glyph string in black weight first, then
            // WATCH NOW in bold.
            6 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(horizontal = 18f.dp, vertical = 8f.dp)
                    // With vertical centering and Arrangement.Start, the children are placed left
                    // to right in emission order. The two spaces at the end of the first string
                    // supply the only gap between glyph and label.
                    val verticalAlignment = Alignment.CenterVertically
                    // Row layout: play glyph followed by the label
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    // The padding is materialized onto the row, so it surrounds both texts as one
                    // unit instead of each text separately.
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // The row policy takes the place of the box policy in this slot. The locals,
                    // key hash and modifier steps that follow are the same as in the box branches.
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val textColor = UiComponents.colorBackground
                    CompiledText.text("\u25B6  ", null, textColor, 11.sp, null, FontWeight.Black, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 200070, 0, 131026)
                    // This is the only call in the class that passes 1 in the slot where all
                    // others pass 0, and a non-zero second trailing Int, 3072. It also adds 1.sp
                    // letter spacing, which the glyph call does not have.
                    CompiledText.text("WATCH NOW", null, textColor, 11.sp, null, FontWeight.Bold, null, 1.sp, null,
                            null, 0L, 0, false, 1, 0, null, null, composer, 12782982, 3072, 122706)
                    // endNode() comes only after both texts, which makes both of them children of
                    // the row. Ending earlier would move the label outside the row.
                    composerImpl.endNode()
                }
                Unit
            }

            // Variant 7, also exposed as testVipHintOne, is a pale 13.sp hint that renders exactly
            // like variant 16.
            7 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text("e.g. testvip1", null, UiComponents.colorPale, 13.sp, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                }
                Unit
            }

            // Variant 8, also exposed as passwordMaskTwo, repeats the same escaped character
            // twelve times in the pale 13.sp hint style. Variant 11 renders exactly the same.
            8 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022", null,
                            UiComponents.colorPale, 13.sp, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3462, 0, 131058)
                }
                Unit
            }

            // Variant 9, also exposed as continueWithVipButtonTwo, is an unpadded centered box
            // with a black-weight 13.sp label in UiComponents.colorBackground and 1.sp letter
            // spacing. Variant 14 is identical.
            9 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = Alignment.Center
                    val modifierCompanion = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(modifierCompanion)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val textColor = UiComponents.colorBackground
                    val weight = FontWeight.Black
                    CompiledText.text("\uD83D\uDC51 CONTINUE WITH VIP ACCESS", null, textColor, 13.sp, null, weight,
                            null, 1.sp, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782982, 0,
                            130898)
                    composerImpl.endNode()
                }
                Unit
            }

            // Variant 10, also exposed as continueWithAdsButtonTwo, uses the same box as variant 9
            // with a bold 12.sp label and 1.sp letter spacing. Variant 15 matches it exactly.
            10 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = Alignment.Center
                    val modifierCompanion = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(modifierCompanion)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // This literal Long also appears in variant 15, and no UiComponents color is
                    // used here. A color change must therefore edit both places.
                    val textColor = Color(4294286859L)
                    val weight = FontWeight.Bold
                    CompiledText.text("\u2728 CONTINUE WITH ADS (FREE)", null, textColor, 12.sp, null, weight, null,
                            1.sp, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782982, 0, 130898)
                    composerImpl.endNode()
                }
                Unit
            }

            // Variant 11, also exposed as passwordMaskFour, renders exactly like variant 8.
            11 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022", null,
                            UiComponents.colorPale, 13.sp, null, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 3462, 0, 131058)
                }
                Unit
            }

            // Variant 12 is a bold 16.sp heading in UiComponents.colorHighlight with no modifier.
            // Variants 19, 21, 23, 24 and the else branch use this same style and trailing Ints
            // with other strings.
            12 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text("\uD83D\uDD17 Load M3U Playlist URL", null, UiComponents.colorHighlight, 16.sp,
                            null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0,
                            131026)
                }
                Unit
            }

            // Variant 13 is a pale 12.sp hint. Its string is only displayed, and nothing here
            // parses or loads it.
            13 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text("https://.../playlist.m3u", null, UiComponents.colorPale, 12.sp, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                }
                Unit
            }

            // Variant 14, exposed as continueWithVipButton, is identical to variant 9. Because
            // they are separate branches, a style change to one does not reach the other.
            14 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = Alignment.Center
                    val modifierCompanion = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(modifierCompanion)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val textColor = UiComponents.colorBackground
                    val weight = FontWeight.Black
                    CompiledText.text("\uD83D\uDC51 CONTINUE WITH VIP ACCESS", null, textColor, 13.sp, null, weight,
                            null, 1.sp, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782982, 0,
                            130898)
                    composerImpl.endNode()
                }
                Unit
            }

            // Variant 15, also exposed as continueWithAdsButtonThree, is identical to variant 10,
            // literal Color included.
            15 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = Alignment.Center
                    val modifierCompanion = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(modifierCompanion)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val textColor = Color(4294286859L)
                    val weight = FontWeight.Bold
                    CompiledText.text("\u2728 CONTINUE WITH ADS (FREE)", null, textColor, 12.sp, null, weight, null,
                            1.sp, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782982, 0, 130898)
                    composerImpl.endNode()
                }
                Unit
            }

            // Variant 16, also exposed as testVipHintThree, is identical to variant 7.
            16 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text("e.g. testvip1", null, UiComponents.colorPale, 13.sp, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                }
                Unit
            }

            // Variant 17, also exposed as playerFullscreenIcon, is one bold 11.sp escaped string
            // in UiComponents.colorHighlight. At 6 by 2 dp, its text padding is the smallest in
            // the class.
            17 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textColor = UiComponents.colorHighlight
                    val fontSize = 11.sp
                    val weight = FontWeight.Bold
                    CompiledText.text("\u26F6", Modifier.padding(horizontal = 6f.dp, vertical = 2f.dp), textColor,
                            fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            200118, 0, 131024)
                }
                Unit
            }

            // Variant 18, also exposed as playerLoadingText, is a fixed bold 11.sp status string
            // in UiComponents.colorHighlight with 10 by 4 dp padding. It takes no value from
            // outside, so it shows no progress.
            18 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textColor = UiComponents.colorHighlight
                    val fontSize = 11.sp
                    val weight = FontWeight.Bold
                    CompiledText.text("Buffering Stream...", Modifier.padding(horizontal = 10f.dp, vertical = 4f.dp),
                            textColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 200118, 0, 131024)
                }
                Unit
            }

            // Variant 19, also exposed as videoQualityButton, is a heading in the variant 12
            // style. It adds no padding or other modifier of its own.
            19 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text("\u2699\uFE0F Video Quality & Resolution", null, UiComponents.colorHighlight,
                            16.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 200070, 0, 131026)
                }
                Unit
            }

            // Variant 20, also exposed as closeButtonTwo, is the CLOSE label of variant 1 with 16
            // rather than 18 dp per side, so it is 4 dp narrower overall.
            20 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textColor = UiComponents.colorBackground
                    val weight = FontWeight.Bold
                    val fontSize = 12.sp
                    CompiledText.text("CLOSE", Modifier.padding(horizontal = 16f.dp, vertical = 8f.dp), textColor, fontSize,
                            null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0,
                            131024)
                }
                Unit
            }

            // Variant 21, also exposed as audioStreamsButton, is a heading in the variant 12
            // style.
            21 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text("\uD83D\uDD0A Audio Streams & Volume Boost", null, UiComponents.colorHighlight,
                            16.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 200070, 0, 131026)
                }
                Unit
            }

            // Variant 22, also exposed as retrySoftwareButton, matches authenticateVipBody in
            // color, size, weight, padding and trailing Ints. Only the string differs.
            22 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textColor = UiComponents.colorBackground
                    val fontSize = 12.sp
                    val weight = FontWeight.Bold
                    CompiledText.text("Retry (Software)", Modifier.padding(horizontal = 14f.dp, vertical = 8f.dp),
                            textColor, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 200118, 0, 131024)
                }
                Unit
            }

            // Variant 23, also exposed as subtitlesButton, is a heading in the variant 12 style.
            23 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text("\uD83D\uDCAC Subtitles & Closed Captions", null, UiComponents.colorHighlight,
                            16.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 200070, 0, 131026)
                }
                Unit
            }

            // Variant 24, also exposed as readAheadButton, is a heading in the variant 12 style.
            24 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text("\u26A1 Continuous Read-Ahead Buffering", null, UiComponents.colorHighlight,
                            16.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 200070, 0, 131026)
                }
                Unit
            }

            // Variant 25, also exposed as showDetailsButton, is a centered box holding one
            // semi-bold 11.sp label.
            25 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val alignment = Alignment.Center
                    // This is the only branch that pads its box modifier horizontally only, with no
                    // vertical padding. The resulting modifier goes on the box, not the text.
                    val modifier = Modifier.padding(horizontal = 14f.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val composerImpl = composer as Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Color.White is passed directly rather than a UiComponents color, so this
                    // label keeps its color whatever that palette holds.
                    CompiledText.text("Explore \u2197", null, Color.White, 11.sp, null, FontWeight.SemiBold, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                    composerImpl.endNode()
                }
                Unit
            }

            // Variants 26 to 28 render through the private helpers. Each helper does its own casts
            // and skip test, so these branches only forward both arguments.
            26 -> logoutButtonBody(composerArg, changedArg)
            27 -> authenticateVipBody(composerArg, changedArg)
            28 -> cancelBody(composerArg, changedArg)
            else -> {
                // Of the companion instances, only vipAuthHeader, variant 29, lands here. It
                // renders a heading in the variant 12 style.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CompiledText.text("VIP Authentication & Ad-Free Upgrade", null, UiComponents.colorHighlight,
                            16.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 200070, 0, 131026)
                }
                Unit
            }
        }
    }

    companion object {
        /**
         * Each constructor argument must match the when branch of the intended block. A number
         * with no branch gives the else heading without any error.
         */
        @JvmField val retrySyncLabel = VipScreenContent(0)
        @JvmField val closeLabel = VipScreenContent(1)
        @JvmField val searchCategoriesPlaceholder = VipScreenContent(2)
        @JvmField val hidePasswordIcon = VipScreenContent(3)
        @JvmField val unlockIcon = VipScreenContent(4)
        @JvmField val searchAllPlaceholder = VipScreenContent(5)
        @JvmField val watchNowButtonContent = VipScreenContent(6)
        @JvmField val usernamePlaceholder = VipScreenContent(7)
        @JvmField val passwordPlaceholder = VipScreenContent(8)
        @JvmField val continueWithVipLabel = VipScreenContent(9)
        @JvmField val continueWithAdsLabel = VipScreenContent(10)
        @JvmField val altPasswordPlaceholder = VipScreenContent(11)
        @JvmField val loadM3uTitle = VipScreenContent(12)
        @JvmField val playlistUrlPlaceholder = VipScreenContent(13)
        @JvmField val altContinueWithVipLabel = VipScreenContent(14)
        @JvmField val altContinueWithAdsLabel = VipScreenContent(15)
        @JvmField val altUsernamePlaceholder = VipScreenContent(16)
        @JvmField val fullscreenLabel = VipScreenContent(17)
        @JvmField val bufferingLabel = VipScreenContent(18)
        @JvmField val videoQualityTitle = VipScreenContent(19)
        @JvmField val narrowCloseLabel = VipScreenContent(20)
        @JvmField val audioSettingsTitle = VipScreenContent(21)
        @JvmField val retrySoftwareLabel = VipScreenContent(22)
        @JvmField val subtitlesTitle = VipScreenContent(23)
        @JvmField val readAheadBufferingTitle = VipScreenContent(24)
        @JvmField val exploreLinkContent = VipScreenContent(25)
        @JvmField val logoutButtonContent = VipScreenContent(26)
        @JvmField val authenticateVipLabel = VipScreenContent(27)
        @JvmField val cancelLabel = VipScreenContent(28)
        /**
         * 29 has no branch of its own, so this instance renders through the else branch of invoke.
         */
        @JvmField val vipAuthHeader = VipScreenContent(29)

        // The names the content tables (SettingKeys, SettingKeysExtra, PlayerSettingKeys, ViewSettingKeys,
        // ComposableSingletons) read these blocks by.
        @JvmField val testVipHintOne = usernamePlaceholder
        /**
         * Each alias holds the very same object as its target, not a copy, so an alias and its
         * target compare equal by reference.
         */
        @JvmField val passwordMaskTwo = passwordPlaceholder
        @JvmField val continueWithVipButtonTwo = continueWithVipLabel
        @JvmField val continueWithAdsButtonTwo = continueWithAdsLabel
        @JvmField val testVipHintThree = altUsernamePlaceholder
        @JvmField val passwordMaskFour = altPasswordPlaceholder
        /**
         * This name points at variant 14, not 9. The two render alike, so switching a caller
         * between them changes nothing on screen.
         */
        @JvmField val continueWithVipButton = altContinueWithVipLabel
        @JvmField val continueWithAdsButtonThree = altContinueWithAdsLabel
        @JvmField val playerFullscreenIcon = fullscreenLabel
        @JvmField val playerLoadingText = bufferingLabel
        @JvmField val retrySoftwareButton = retrySoftwareLabel
        @JvmField val videoQualityButton = videoQualityTitle
        @JvmField val closeButtonTwo = narrowCloseLabel
        @JvmField val audioStreamsButton = audioSettingsTitle
        @JvmField val subtitlesButton = subtitlesTitle
        @JvmField val readAheadButton = readAheadBufferingTitle
        @JvmField val showDetailsButton = exploreLinkContent
        @JvmField val logoutButton = logoutButtonContent
        @JvmField val authenticateVipButton = authenticateVipLabel
        @JvmField val cancelButton = cancelLabel
        /**
         * The contentN names cover variants 0 to 6 in order. Their numbers are not variant
         * numbers: content2 is variant 0 and content16 is variant 6.
         */
        @JvmField val content2 = retrySyncLabel
        @JvmField val content6 = closeLabel
        @JvmField val content7 = searchCategoriesPlaceholder
        @JvmField val content10 = hidePasswordIcon
        @JvmField val content12 = unlockIcon
        @JvmField val content15 = searchAllPlaceholder
        @JvmField val content16 = watchNowButtonContent
    }
}
