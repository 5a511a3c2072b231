package app.scope

/** The scope a focusable card's body is drawn in (the name DPadCardVariant imports). */
typealias FocusScopeContent = app.render.FocusScopeContent
