/*
 * Renders a card's content in one of six layouts chosen by variant, writing Compose UI nodes
 * directly through the Composer. Each variant first checks whether the composer may skip it. It
 * then either emits a single text whose color and weight follow isLive, or opens a layout node,
 * emits text inside it and closes the node. The layout node is a centered box for variants 0 and 2
 * and a row for variant 3; its measure policy, composition locals, key hash and modifier are set
 * before the text. The class is a Function2 over a composer and a changed-flags int, so it can be
 * handed to composableLambda, as DPadCardLambda does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Red
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.render.CompiledText
import app.render.maybeCachedBoxMeasurePolicy
import app.render.rowMeasurePolicy

class CardContentLambda(

    private val title    : String,
    private val isLive   : Boolean,
    private val variant  : Int

    ) : Function2<Composer, Int, Unit> {

    /**
     * Takes isLive before title. The parameter types in that order differ from the primary
     * constructor's, so the two overloads never clash; it only forwards the arguments.
     */
    constructor(

        isLive   : Boolean,
        title    : String,
        variant  : Int

        ) : this(title, isLive, variant)

    /**
     * p1 receives every emitted node and text. Of p2, only the low two bits are read, for the skip
     * check.
     */
    override fun invoke(p1: Composer, p2: Int) {

        // An empty Modifier. Each variant builds its own padding on it, and variant 0 materializes
        // it unchanged.
        val modifier = Modifier

        // Every value other than 0 to 4, negatives included, reaches the else branch.
        when (variant) {


            0 -> {

                // The body is left out only when p2 and 3 equals 2, as for p2 = 6, and skipping is
                // true; every variant repeats this check.
                if ((p2 and 3) == 2 && p1.skipping) {
                    // skipToGroupEnd() keeps what this group emitted last time. The return keeps
                    // every node and text call below from running.
                    p1.skipToGroupEnd()
                    return
                    }

                // The box lays out its child centered in both directions.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val composer = p1 as Composer
                // Both values are read before startReusableNode() and written into the node by the
                // Updater calls below.
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                // The modifier is resolved against p1 here, before the node exists, and is applied
                // last through SetModifier.
                val materialized = p1.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                // The calls from startReusableNode() to the closing endNode() must keep this order;
                // variants 2 and 3 repeat the same sequence.
                composer.startReusableNode()
                // On first composition a node is built from nodeFactory. On recomposition the
                // existing node is reused, so the Updater calls below only refresh it.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                    }
                else composer.useNode()
                // Updater.set writes only when inserting or when the value differs from the one
                // stored last time, so recomposing with the same policy leaves the node untouched.
                Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written when inserting or when rememberedValue() differs from it.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                // The modifier is set after every other node value, as the last step before the
                // child text is emitted.
                Updater<ComposeUiNode>(p1).set(materialized, ComposeUiNode.SetModifier)

                // isLive = true gives Red and false gives White; the weight stays Bold either way
                // in this variant.
                val color = when {
                    isLive -> Red
                    else   -> White
                    }
                // The text gets no modifier of its own; the box's centered policy places it.
                CompiledText.text(
                    title, null, color,
                    (
                        when {
                            // Only the exact title "CLR" drops to 12 sp; every other title is
                            // drawn at 18 sp.
                            title != "CLR" -> 18
                            else           -> 12
                            }
                        ).sp,
                    null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    p1, 196608, 0, 131026
                    )
                // Closes the node opened by startReusableNode(), so the text above becomes its
                // only child.
                composer.endNode()

                }

            1 -> {

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                    }

                val color = when {
                    isLive -> Red
                    else   -> White
                    }
                // The size is fixed at 12 sp; only color and weight follow isLive. A live card
                // gets Red Bold and an idle one White Medium.
                val fontSize = 12.sp
                val fontWeight = when {
                    isLive -> FontWeight.Bold
                    else   -> FontWeight.Medium
                    }
                // This is 12 dp left and right and 6 dp top and bottom, applied to the text itself
                // because there is no wrapping node.
                val padding = modifier.padding(12.dp, 6.dp)
                // Variant 1 emits the text directly, with no startReusableNode() and endNode() around it.
                CompiledText.text(
                    title, padding, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, p1, 3120, 0, 131024
                    )

                }

            2 -> {

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                    }

                // Unlike variant 0, this node's modifier is padded by 4 before materialize.
                val padding = modifier.padding(horizontal = 4.dp)
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val composer = p1 as Composer
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                // Here it is the padded modifier that gets materialized and later set on the box
                // node.
                val materialized = p1.materialize(padding)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                    }
                else composer.useNode()
                Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                Updater<ComposeUiNode>(p1).set(materialized, ComposeUiNode.SetModifier)

                val color = when {
                    isLive -> Red
                    else   -> White
                    }
                // The size is 11 sp, one less than variant 1; color and weight follow isLive the
                // same way.
                val fontSize = 11.sp
                val fontWeight = when {
                    isLive -> FontWeight.Bold
                    else   -> FontWeight.Medium
                    }
                // Two of the trailing integer arguments are 2 and 1 here instead of 0 as in
                // variant 1. They are passed through to CompiledText.text as given.
                CompiledText.text(
                    title, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, null, p1, 3072, 3120, 120786
                    )
                composer.endNode()

                }

            3 -> {

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                    }

                // This is 6 dp horizontal and 3 dp vertical around the whole row, not around each
                // child.
                val padding = modifier.padding(6.dp, 3.dp)
                val verticalAlignment = Alignment.CenterVertically
                val arrangement = Arrangement.Start
                // Children sit 4 dp apart and are centered vertically inside the row.
                val measurePolicy = rowMeasurePolicy(Arrangement.spacedBy(4.dp), verticalAlignment, p1, 54)
                val composer = p1 as Composer
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = p1.materialize(padding)
                val nodeFactory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                    }
                else composer.useNode()
                Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                Updater<ComposeUiNode>(p1).set(materialized, ComposeUiNode.SetModifier)

                // Индикатор аудио дорожки
                if (isLive) {
                    // Each branch opens with its own startReplaceGroup() key and closes with
                    // endReplaceGroup(); the two keys differ.
                    composer.startReplaceGroup(-1964508815)
                    // When live, the row holds three texts: this 10 sp icon, the 9 sp Black-weight
                    // white label and then the title. When idle it holds two.
                    CompiledText.text(
                        "\uD83D\uDD0A", null, 0L, 10.sp, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, p1, 3078, 0, 131062
                        )
                    CompiledText.text(
                        "LIVE AUDIO", null, Color.White, 9.sp, null, FontWeight.Black, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, p1, 200070, 0, 131026
                        )
                    // Closes the live group before the title is emitted, so the title stays
                    // outside both replace groups.
                    composer.endReplaceGroup()
                    }
                else {
                    // In the idle branch the icon is slightly smaller, at 9 sp, and no label
                    // follows it.
                    composer.startReplaceGroup(-1964331650)
                    CompiledText.text(
                        "\uD83D\uDD07", null, 0L, 9.sp, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, p1, 3078, 0, 131062
                        )
                    composer.endReplaceGroup()
                    }

                // The title here ignores isLive: its color is Color.White either way.
                val color = Color.White
                // The 10 sp SemiBold title is always the row's last child, after the indicator
                // texts.
                val fontSize = 10.sp
                val fontWeight = FontWeight.SemiBold
                CompiledText.text(
                    title, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, null, p1, 200064, 3072, 122834
                    )
                // Closes the row node opened above, after its two or three children.
                composer.endNode()

                }

            4 -> {

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                    }

                // The displayed text is this fixed prefix followed by title.
                val text = "🔊 Audio" + title
                // The idle color is Color.White, not White as in variants 0 to 2.
                val color = when {
                    isLive -> Red
                    else   -> Color.White
                    }
                val fontSize = 11.sp
                val fontWeight = FontWeight.Bold
                // The 10 dp horizontal and 7 dp vertical padding sits on the text itself. Variant
                // 4 and the else branch differ only in the prefix.
                CompiledText.text(
                    text, modifier.padding(10.dp, 7.dp), color, fontSize, null,
                    fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, p1, 199728, 3456, 118736
                    )
            }
            else -> {

                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                    }

                // This has the same layout as variant 4 with a different prefix. It is reached for
                // 5 and for any other unmatched variant.
                val text = "💬 Subs" + title
                val color = when {
                    isLive -> Red
                    else   -> Color.White
                    }
                val fontSize = 11.sp
                val fontWeight = FontWeight.Bold
                CompiledText.text(
                    text, modifier.padding(10.dp, 7.dp), color, fontSize, null,
                    fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, p1, 199728, 3456, 118736
                    )
            }
            }
        }
        }
