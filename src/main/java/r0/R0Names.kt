@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package r0

import androidx.compose.ui.node.ComposeUiNode

// Leftover names of compose-ui used by the first commit's compiled code, pointed at the real members.

/** ComposeUiNode.Companion. */
internal typealias i_2 = ComposeUiNode.Companion

/** Constructor. */
internal val ComposeUiNode.Companion.b get() = Constructor

/** SetModifier. */
internal val ComposeUiNode.Companion.c get() = SetModifier

/** SetResolvedCompositionLocals. */
internal val ComposeUiNode.Companion.d get() = SetResolvedCompositionLocals

/** SetMeasurePolicy. */
internal val ComposeUiNode.Companion.e get() = SetMeasurePolicy

/** SetCompositeKeyHash. */
internal val ComposeUiNode.Companion.f get() = SetCompositeKeyHash
