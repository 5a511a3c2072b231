package app.iptv.ui.actions

/**
 * The playlist dialog's buttons store StateCallback(state, code) with codes 20 and 27: the same numbering as
 * ScreenStateAction, where both write false (close the dialog the state holds open).
 */
typealias StateCallback = app.home.ScreenStateAction
