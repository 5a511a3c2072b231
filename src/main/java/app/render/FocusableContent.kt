package app.render

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/** The scope a focusable card's body is drawn in. */
typealias FocusScopeContent = BoxScope

/** A card body drawn inside a focusable card: [invoke] gets the card's scope and its focus. */
interface FocusableContent {
    @Composable
    operator fun invoke(scope: FocusScopeContent, focused: Boolean)
}
