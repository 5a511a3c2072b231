package app.iptv.ui

// The card body types DPadFocusableCardContent names without an import: app.render's.
typealias FocusableContent = app.render.FocusableContent
typealias FocusScopeContent = app.render.FocusScopeContent
