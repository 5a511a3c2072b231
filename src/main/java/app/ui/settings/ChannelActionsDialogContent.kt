/*
 * Builds a channel's action dialog from one callable class that invokes itself twice. A call with
 * any variant other than 0 draws the bordered card and passes a new instance with variant 0 as the
 * card's content. That inner call lays out the title, the subtitle and five action buttons. Both
 * instances share the same callbacks and the same channel, locked and hidden values, so the button
 * labels show the state given at construction. Each callback is handed to its button unchanged,
 * and the dialog changes no state itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import app.render.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import app.render.CompiledSurface
import app.render.CompiledText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selsatec.iptv.core.domain.model.Channel
import components.DialogActionButton

// Channel actions dialog: variant 0 is the action list, any other variant the surrounding card.
class ChannelActionsDialogContent(
    @JvmField val variant: Int,
    @JvmField val onPlay: () -> Unit,
    @JvmField val onToggleFavorite: () -> Unit,
    @JvmField val onToggleLock: () -> Unit,
    @JvmField val onToggleHide: () -> Unit,
    @JvmField val onClose: () -> Unit,
    @JvmField val channel: Channel,
    @JvmField val locked: Boolean,
    @JvmField val hidden: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * Serves as the composable body for both variants. A caller wanting the card must pass a
     * non-zero variant, because 0 yields the bare list without the surface.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When the two low bits of changed equal 2 and the composer reports it may skip,
                // the group keeps its last output and nothing below runs.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = Modifier.padding(18.dp)
                val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.Start, composer, 6)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // Opens the column's layout node, creating it on first insertion and reusing it
                // otherwise. The four setters then push the measure policy, locals, key hash and
                // modifier into it. Every child emitted before endNode becomes a child of this
                // column, so endNode must stay after the last button.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                CompiledText.text(channel.name, null, colorHighlight, 16.sp, null, androidx.compose.ui.text.font.FontWeight.Black, null, 0L, null, null, 0L, 2, false,
                    1, 0, null, null, composer, 200064, 3120, 120786)
                CompiledText.text("Channel Actions & PIN Privacy", null, colorOnSurface, 11.sp, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058)
                DialogActionButton("\u25b6  Play Stream", true, onPlay, composer, 54, 0)
                // The label follows channel.isFavorite as passed in, so after a toggle the text
                // changes only once the caller recomposes with an updated channel.
                DialogActionButton(if (channel.isFavorite) "\u2605  Remove from Favorites" else "\u2606  Add to Favorites / VIP List",
                    false, onToggleFavorite, composer, 0, 2)
                DialogActionButton(if (locked) "\ud83d\udd13  Unlock Channel (Remove PIN)"
                    else "\ud83d\udd12  Lock Channel with 4-Digit PIN", false, onToggleLock, composer, 0, 2)
                DialogActionButton(if (hidden) "\ud83d\udc41  Unhide Channel" else "\ud83d\ude48  Hide Channel Completely", false, onToggleHide, composer,
                    0, 2)
                DialogActionButton("\u2715  Close", false, onClose, composer, 6, 2)
                composer.endNode()
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // widthIn caps the incoming maximum at 420dp before fillMaxWidth takes 95% of it.
                // A 600dp window therefore gives a 399dp card, and a 300dp window gives 285dp.
                CompiledSurface.surface(Modifier.widthIn(max = 420.dp).fillMaxWidth(0.95f), RoundedCornerShape(18.dp), colorBackground, 0.0f, 0.0f, BorderStroke(1.5.dp, colorHighlight.copy(alpha = 0.6f)),
                    androidx.compose.runtime.internal.composableLambda(composer, -962044112, true, ChannelActionsDialogContent(0, onPlay, onToggleFavorite, onToggleLock, onToggleHide, onClose, channel, locked, hidden)), composer, 14156166, 56)
            }
        }
    }
}
