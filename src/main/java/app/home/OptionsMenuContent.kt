/*
 * Builds one short text label for a menu or player control, such as "Apply", "⏪ 10" or "SKIP AD
 * ▶", and chooses the label from a stored index and its colour from a stored selected flag. It
 * works as a two-argument function that takes a Composer and an integer of changed flags. Each
 * call dispatches on index. Most cases open a reusable node, create it on first insertion or reuse
 * it otherwise, apply the measure policy, composition locals, key hash and modifier in a fixed
 * order, pass one or two labels to CompiledText.text, and then end the node. Six outcomes (indexes
 * 12, 22, 23, 26, 28 and else) build no node and pass a padding modifier straight to
 * CompiledText.text. The file-level suppressions and opt-ins let the code reach Compose
 * declarations that are internal or experimental.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.home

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
import app.render.CompiledText
import app.render.maybeCachedBoxMeasurePolicy
import app.render.rowMeasurePolicy
import app.ui.settings.UiComponents

/**
 * Composable content of the option buttons: [index] selects which label is drawn,
 * [selected] switches the label to its highlighted colours.
 */
class OptionsMenuContent(
    @JvmField val selected: Boolean,
    @JvmField val index: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Draws the index-17 label "🔗 M3U URL". Its setup matches index 16, including the
     * Modifier.padding(horizontal = 6.dp) modifier; only the text differs.
     */
    private fun showM3uUrlItem(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        // The body runs unless (changed and 3) equals 2 and skipping is also true. For example,
        // changed = 6 gives 6 and 3 = 2, so skipping decides; changed = 5 gives 1, so the body runs
        // and skipping is never read.
        if ((changed and 3) != 2 || !composerImpl.skipping) {
            // The policy gets Alignment.Center and false, the same pair every
            // maybeCachedBoxMeasurePolicy call in this class passes, so all box-style branches
            // share these arguments and differ only in modifier and label.
            val alignment = Alignment.Center
            // Horizontal padding of 6dp adds 6dp on the left and 6dp on the right and nothing
            // above or below, so the node comes out 12dp wider than its content.
            val paddedModifier = Modifier.padding(horizontal = 6.dp)
            val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
            // keyHash and localMap are read, and the modifier is materialized, before startReusableNode() is
            // called. Every node-building branch keeps this order.
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            // materialize resolves any composed modifier elements with this composer, so
            // SetModifier further down receives the resolved chain rather than the raw padding
            // modifier.
            val materializedModifier = composer.materialize(paddedModifier)
            // The factory is handed to createNode only while inserting; when an existing node is
            // reused, it is captured but not called.
            val nodeFactory = ComposeUiNode.Constructor
            // Everything emitted between here and endNode, which in this branch is the single
            // CompiledText.text call, becomes content of this node.
            composerImpl.startReusableNode()
            // inserting is read twice in this block: here to choose between createNode(nodeFactory)
            // and useNode(), and again below to force the keyHash step.
            if (composerImpl.inserting) {
                // On first insertion, a new ComposeUiNode is built from ComposeUiNode.Constructor
                // for this slot.
                composerImpl.createNode(nodeFactory)
            } else {
                // On recomposition, the node already in the slot is kept, and the Updater calls
                // below refresh its policy, locals, key hash and modifier in place.
                composerImpl.useNode()
            }
            // The Updater calls run in the same order in every node-building branch:
            // SetMeasurePolicy with the policy, SetResolvedCompositionLocals with localMap, the
            // conditional keyHash step, then SetModifier with the materialized modifier.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            // The node is given the composition locals captured in localMap above, so it sees the
            // locals that were current at this position in the composition.
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
            // The keyHash step runs whenever inserting is true, or when rememberedValue() and keyHash
            // are not equal. Otherwise it is skipped.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // The selected colour is colorHighlight and the unselected colour is colorLight. This
            // is one of seven indexes (5, 6, 7, 13, 14, 16 and 17) whose selected colour is
            // colorHighlight rather than colorBackground. The 1 in the fourteenth argument and the
            // trailing 3072 and 122834 are shared with indexes 13, 14 and 16.
            CompiledText.text("🔗 M3U URL", null, if (selected) UiComponents.colorHighlight else UiComponents.colorLight, 11.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199686, 3072, 122834)
            // Every path through this block that calls startReusableNode() also calls endNode() after
            // the label and before returning. The skip path calls skipToGroupEnd() instead and calls neither.
            composerImpl.endNode()
        } else composerImpl.skipToGroupEnd()
    }

    /**
     * Draws the index-18 "◀" at size 15. Indexes 8 and 27 draw the same glyph at 13 and 16; this
     * one differs by materializing Modifier.fillMaxSize() instead of the bare Modifier.
     */
    private fun showBackButton(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        if ((changed and 3) != 2 || !composerImpl.skipping) {
            // fillMaxSize makes the node take the full width and height its incoming constraints
            // allow, and Alignment.Center goes to the policy below.
            val fillModifier: Modifier = Modifier.fillMaxSize()
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = composer.materialize(fillModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // The colours are colorBackground when selected and colorHighlight otherwise, the same
            // pair indexes 8 and 27 use for this glyph. Only the size and the node modifier set
            // the three apart.
            CompiledText.text("◀", null, if (selected) UiComponents.colorBackground else UiComponents.colorHighlight, 15.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
            composerImpl.endNode()
        } else composerImpl.skipToGroupEnd()
    }

    /**
     * Draws index 19, "⏪ 10", at 11.sp in bold inside a centred node on the bare Modifier. The
     * colours are colorBackground when selected and colorHighlight otherwise.
     */
    private fun showRewind10Item(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        if ((changed and 3) != 2 || !composerImpl.skipping) {
            val alignment = Alignment.Center
            // The bare Modifier adds no padding or sizing of its own, so nothing here widens the
            // node beyond what the policy and the label give it.
            val modifier = Modifier
            val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // Index 20 passes the same arguments except the text, so a size, weight or colour
            // change made here has to be repeated there to keep the two labels alike.
            CompiledText.text("⏪ 10", null, if (selected) UiComponents.colorBackground else UiComponents.colorHighlight, 11.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
            composerImpl.endNode()
        } else composerImpl.skipToGroupEnd()
    }

    /**
     * Draws index 20, "10 ⏩", the counterpart of index 19 with the arrow after the number. Its
     * node setup, size, weight and colours match showRewind10Item.
     */
    private fun showForward10Item(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        if ((changed and 3) != 2 || !composerImpl.skipping) {
            val alignment = Alignment.Center
            val modifier = Modifier
            val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // 11.sp is smaller than the 13 to 16 sp used by the single-glyph labels at indexes 4,
            // 8, 9, 11, 18, 25 and 27.
            CompiledText.text("10 ⏩", null, if (selected) UiComponents.colorBackground else UiComponents.colorHighlight, 11.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
            composerImpl.endNode()
        } else composerImpl.skipToGroupEnd()
    }

    /**
     * Draws index 21 as two labels, "NEXT" then "⏭", inside one node. Its policy comes from
     * rowMeasurePolicy with Arrangement.spacedBy(4.dp), rather than from
     * maybeCachedBoxMeasurePolicy as in the other branches.
     */
    private fun showNextAndSkipItems(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        if ((changed and 3) != 2 || !composerImpl.skipping) {
            // Padding of 14dp horizontal and 10dp vertical adds 28dp to the width and 20dp to the
            // height. It is set on the node, so it surrounds both labels together rather than each
            // one.
            val paddedModifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp)
            val verticalAlignment = Alignment.CenterVertically
            val arrangement = Arrangement.Start
            // Arrangement.spacedBy(4.dp) leaves 4dp between adjacent children. With the two labels
            // below, that is one 4dp gap, between "NEXT" and "⏭". The composer is passed along
            // with the arrangement and alignment.
            val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(4.dp), verticalAlignment, composer, 54)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = composer.materialize(paddedModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // selected is read once into a local, so both labels below take their colour from the
            // same value.
            val isSelected = this.selected
            // When unselected, "NEXT" takes Color.White while "⏭" takes colorHighlight; when
            // selected, both take colorBackground. The calls are drawn in this order, so swapping
            // them swaps the labels.
            CompiledText.text("NEXT", null, if (isSelected) UiComponents.colorBackground else Color.White, 11.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
            // This label's size (14) and weight (FontWeight.Black) differ from the "NEXT" label above (11,
            // FontWeight.Bold).
            CompiledText.text("⏭", null, if (isSelected) UiComponents.colorBackground else UiComponents.colorHighlight, 14.sp, null, FontWeight.Black, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
            // endNode comes after both text calls, so both labels are content of this one node and
            // share its padding.
            composerImpl.endNode()
        } else composerImpl.skipToGroupEnd()
    }

    /**
     * Draws index 23 without building a node. The modifier Modifier.padding(12.dp) goes straight to
     * CompiledText.text as the second argument.
     */
    private fun showSubtitlesOffItem(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        if ((changed and 3) != 2 || !composerImpl.skipping) {
            // Padding of 12dp on every side adds 24dp to both the width and the height. Index 22
            // builds the same call with its own Modifier.padding(12.dp), colours, size and weight,
            // and only the text differs, so an edit here is not picked up there.
            CompiledText.text("✕ Subtitles Off", Modifier.padding(12.dp), if (selected) UiComponents.colorBackground else UiComponents.colorHighlight, 12.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131024)
        } else composerImpl.skipToGroupEnd()
    }

    /**
     * Draws index 24, "SKIP AD ▶", on the Modifier.padding(horizontal = 16.dp) modifier.
     */
    private fun showSkipAdItem(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        if ((changed and 3) != 2 || !composerImpl.skipping) {
            val alignment = Alignment.Center
            // 16dp is the widest horizontal padding in the class. It adds 32dp to the width and
            // nothing to the height.
            val paddedModifier = Modifier.padding(horizontal = 16.dp)
            val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = composer.materialize(paddedModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // Only this label passes 0.8.sp in the eighth argument instead of 0L, and only
            // it uses the trailing integers 12782598 and 130898.
            CompiledText.text("SKIP AD ▶", null, if (selected) UiComponents.colorBackground else UiComponents.colorHighlight, 12.sp, null, FontWeight.Black, null, 0.8.sp, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898)
            composerImpl.endNode()
        } else composerImpl.skipToGroupEnd()
    }

    /**
     * Draws index 25, "✕" at 14.sp in bold, in a centred node on the bare Modifier. The colours
     * are colorBackground when selected and colorMuted otherwise, the pair that indexes 2, 3 and
     * 11 also use.
     */
    private fun showCloseItem(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        if ((changed and 3) != 2 || !composerImpl.skipping) {
            val alignment = Alignment.Center
            val modifier = Modifier
            val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // Indexes 4, 9 and 25 all pass "✕" in bold, at 13, 15 and 14 sp, with the unselected
            // colours Color.White, colorSubtle and colorMuted. Each branch builds its own call, so
            // changing one leaves the others as they are.
            CompiledText.text("✕", null, if (selected) UiComponents.colorBackground else UiComponents.colorMuted, 14.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
            composerImpl.endNode()
        } else composerImpl.skipToGroupEnd()
    }

    /**
     * Draws index 26 directly with a Modifier.padding(horizontal = 14.dp, vertical = 8.dp)
     * modifier. Its unselected colour is built from a literal through Color(Long) instead of
     * being taken from UiComponents.
     */
    private fun showExternalVlcItem(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        if ((changed and 3) != 2 || !composerImpl.skipping) {
            // Padding of 14dp horizontal and 8dp vertical adds 28dp to the width and 16dp to the
            // height. The unselected Color(Long) literal here is not used anywhere else, and
            // indexes 6 and 7 use a different literal.
            CompiledText.text("External (VLC)", Modifier.padding(horizontal = 14.dp, vertical = 8.dp), if (selected) UiComponents.colorBackground else Color(4287874557L), 12.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131024)
        } else composerImpl.skipToGroupEnd()
    }

    /**
     * Draws index 27, "◀" at size 16 on the bare Modifier.
     */
    private fun showBackArrowItem(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        if ((changed and 3) != 2 || !composerImpl.skipping) {
            val alignment = Alignment.Center
            val modifier = Modifier
            val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
            // The colours are colorBackground when selected and colorHighlight otherwise. This
            // glyph therefore matches indexes 8 and 18 in both states and differs only in its
            // 16.sp size and its node modifier.
            CompiledText.text("◀", null, if (selected) UiComponents.colorBackground else UiComponents.colorHighlight, 16.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
            composerImpl.endNode()
        } else composerImpl.skipToGroupEnd()
    }

    /**
     * Draws index 28, "⧉ PiP". It shares every argument except the text with the else branch ("📺
     * VLC"), including the Modifier.padding(horizontal = 10.dp, vertical = 7.dp) modifier and the
     * 3456 / 118736 integers.
     */
    private fun showPipItem(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        if ((changed and 3) != 2 || !composerImpl.skipping) {
            // Padding of 10dp horizontal and 7dp vertical adds 20dp to the width and 14dp to the
            // height around the text.
            CompiledText.text("⧉ PiP", Modifier.padding(horizontal = 10.dp, vertical = 7.dp), if (selected) UiComponents.colorBackground else UiComponents.colorPale, 11.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199734, 3456, 118736)
        } else composerImpl.skipToGroupEnd()
    }

    /**
     * Draws the label chosen by index and always returns Unit. Indexes 0–16 and 22 are drawn
     * inline, and 17–21 and 23–28 go through the helpers above. Any other value, negative or above
     * 28, falls to the else branch and draws "📺 VLC". Because selected and index are vals, one
     * instance always draws the same label in the same state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Composer, or its cast throws. p2 must be a non-null Number, or its cast
        // throws too.
        val composer = p1 as Composer
        // Compose "changed" flags; (changed and 3) == 2 means the content may be skipped
        val changed = (p2 as Number).toInt()
        // Dispatch depends only on the stored index. composer and changed are passed unchanged to
        // whichever inline branch or helper runs. For example, OptionsMenuContent(selected = true,
        // index = 24) called with changed = 1 reaches showSkipAdItem, where 1 and 3 = 1, so the
        // skip check fails and "SKIP AD ▶" goes to CompiledText.text in colorBackground at 12.sp.
        when (this.index) {
            0 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // The colours are colorBackground when selected and colorHighlight otherwise,
                    // the pair also used at indexes 8, 10, 12, 15, 18, 19, 20, 22, 23, 24 and 27
                    // and by the "⏭" label at 21.
                    CompiledText.text("STAY / CANCEL", null, if (selected) UiComponents.colorBackground else UiComponents.colorHighlight, 12.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            1 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    // Index 1 is the only inline branch that builds its node on
                    // Modifier.padding(horizontal = 14.dp).
                    val paddedModifier = Modifier.padding(horizontal = 14.dp)
                    // Here Alignment.Center is passed directly instead of through a local, and the
                    // policy arguments are the same as in every other box branch.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(paddedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // The unselected colour colorDeep is used by no other index. The selected
                    // colour is colorBackground.
                    CompiledText.text("Apply", null, if (selected) UiComponents.colorBackground else UiComponents.colorDeep, 12.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            2 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // "Close" here and "CLOSE" at index 3 differ only in letter case. Both use
                    // 12.sp in bold, with colorBackground when selected and colorMuted otherwise,
                    // and each branch carries its own copy.
                    CompiledText.text("Close", null, if (selected) UiComponents.colorBackground else UiComponents.colorMuted, 12.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            3 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    CompiledText.text("CLOSE", null, if (selected) UiComponents.colorBackground else UiComponents.colorMuted, 12.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            4 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // Index 4's unselected colour is Color.White, the same one "NEXT" uses at index
                    // 21.
                    CompiledText.text("✕", null, if (selected) UiComponents.colorBackground else Color.White, 13.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            5 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // "CANCEL" keeps colorHighlight when selected, whereas "STAY / CANCEL" at
                    // index 0 switches to colorBackground. When unselected it uses colorMuted.
                    CompiledText.text("CANCEL", null, if (selected) UiComponents.colorHighlight else UiComponents.colorMuted, 12.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            6 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // Indexes 6 and 7 share the literal passed to Color(Long) and the weight
                    // FontWeight.SemiBold; only the text differs.
                    CompiledText.text("⏱ Later", null, if (selected) UiComponents.colorHighlight else Color(4291548641L), 12.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            7 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // When selected, this label switches to colorHighlight. The class applies no
                    // background modifier anywhere, so selection shows here only as a change of
                    // text colour.
                    CompiledText.text("🌐 Website", null, if (selected) UiComponents.colorHighlight else Color(4291548641L), 12.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            8 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // At 13.sp this is the smallest of the three "◀" glyphs. Like index 27, it
                    // uses the bare Modifier, while index 18 uses fillMaxSize.
                    CompiledText.text("◀", null, if (selected) UiComponents.colorBackground else UiComponents.colorHighlight, 13.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            9 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // The unselected colour colorSubtle appears at no other index, and at 15.sp
                    // this is the largest of the three "✕" labels.
                    CompiledText.text("✕", null, if (selected) UiComponents.colorBackground else UiComponents.colorSubtle, 15.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            10 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // 10.sp is the smallest size in the class; every other label uses 11 to 16 sp.
                    CompiledText.text("2x4", null, if (selected) UiComponents.colorBackground else UiComponents.colorHighlight, 10.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            11 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // Index 11 passes null where every other label passes a FontWeight, and
                    // only it uses the trailing integers 3078 and 131058.
                    CompiledText.text("⚙", null, if (selected) UiComponents.colorBackground else UiComponents.colorMuted, 14.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            12 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    // Index 12 draws directly with Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                    // so this path makes no startReusableNode() / endNode() pair.
                    CompiledText.text("SHOW ALL ✕", Modifier.padding(horizontal = 8.dp, vertical = 3.dp), if (selected) UiComponents.colorBackground else UiComponents.colorHighlight, 11.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131024)
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            13 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // Index 13 repeats index 16's text and colours; 16 differs only in its
                    // Modifier.padding(horizontal = 6.dp) modifier. A text change made in one branch is not
                    // picked up by the other.
                    CompiledText.text("📂 Local M3U", null, if (selected) UiComponents.colorHighlight else UiComponents.colorLight, 11.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199686, 3072, 122834)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            14 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // "🔗 Add M3U URL" shares its colours, size, weight, the fourteenth argument
                    // and the trailing integers with index 17's "🔗 M3U URL". Index 14 uses the
                    // bare Modifier, while index 17 pads the node by 6dp on each side.
                    CompiledText.text("🔗 Add M3U URL", null, if (selected) UiComponents.colorHighlight else UiComponents.colorLight, 11.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199686, 3072, 122834)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            15 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val modifier = Modifier
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    // The colours are colorBackground when selected and colorHighlight otherwise.
                    // The size, 11.sp in bold, is the same as the rewind and forward labels at
                    // indexes 19 and 20.
                    CompiledText.text("⟳ Check Phone Pairing Now", null, if (selected) UiComponents.colorBackground else UiComponents.colorHighlight, 11.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            16 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    val alignment = Alignment.Center
                    val paddedModifier = Modifier.padding(horizontal = 6.dp)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(paddedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composerImpl).set(keyHash, keyHashSetter)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    CompiledText.text("📂 Local M3U", null, if (selected) UiComponents.colorHighlight else UiComponents.colorLight, 11.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199686, 3072, 122834)
                    composerImpl.endNode()
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            17 -> {
                // The helpers from here to index 28 receive the same composer and changed value,
                // so their skip check behaves exactly like the one in the inline branches above.
                showM3uUrlItem(composer, changed)
                return Unit
            }
            18 -> {
                showBackButton(composer, changed)
                return Unit
            }
            19 -> {
                showRewind10Item(composer, changed)
                return Unit
            }
            20 -> {
                showForward10Item(composer, changed)
                return Unit
            }
            21 -> {
                showNextAndSkipItems(composer, changed)
                return Unit
            }
            22 -> {
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    // The modifier, colours, size and weight match showSubtitlesOffItem at index
                    // 23. With no node around it, the padding is applied through the text call
                    // itself.
                    CompiledText.text("Auto (Adaptive Bandwidth)", Modifier.padding(12.dp), if (selected) UiComponents.colorBackground else UiComponents.colorHighlight, 12.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131024)
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
            23 -> {
                showSubtitlesOffItem(composer, changed)
                return Unit
            }
            24 -> {
                showSkipAdItem(composer, changed)
                return Unit
            }
            25 -> {
                showCloseItem(composer, changed)
                return Unit
            }
            26 -> {
                showExternalVlcItem(composer, changed)
                return Unit
            }
            27 -> {
                showBackArrowItem(composer, changed)
                return Unit
            }
            28 -> {
                showPipItem(composer, changed)
                return Unit
            }
            else -> {
                // Any index that no branch names lands here. For example, index = 29 or index = -1
                // passes "📺 VLC" to CompiledText.text with colorBackground when selected and
                // colorPale otherwise.
                val composerImpl = composer as Composer
                if ((changed and 3) != 2 || !composerImpl.skipping) {
                    // Every argument except the text matches showPipItem, including the
                    // Modifier.padding(horizontal = 10.dp, vertical = 7.dp) modifier and the
                    // trailing 3456 and 118736, so the fallback label looks like index 28's.
                    CompiledText.text("📺 VLC", Modifier.padding(horizontal = 10.dp, vertical = 7.dp), if (selected) UiComponents.colorBackground else UiComponents.colorPale, 11.sp, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 199734, 3456, 118736)
                } else composerImpl.skipToGroupEnd()
                return Unit
            }
        }
    }
}
