package app.playback

/**
 * The track actions name the PlayerManager they act on by this name.
 */
typealias PlayerViewModel = PlayerManager
