package app.home

/** The screen MainScreen shows; its callers also name it ParseResult, HomeScreen and ViewMode. */
enum class LayoutMode { LOGIN, HOME, PLAYER, MULTIVIEW, SETTINGS, PLAYLIST }

typealias ParseResult = LayoutMode
typealias HomeScreen = LayoutMode
typealias ViewMode = LayoutMode
