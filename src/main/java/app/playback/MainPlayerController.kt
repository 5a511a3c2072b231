package app.playback

/**
 * The player listener, the renderers factory and the progress poller name the PlayerManager that owns them by
 * this name.
 */
typealias MainPlayerController = PlayerManager
