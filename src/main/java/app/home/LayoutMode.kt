package app.home

/** The screen MainScreen shows. */
enum class LayoutMode { LOGIN, HOME, PLAYER, MULTIVIEW, SETTINGS, PLAYLIST }
