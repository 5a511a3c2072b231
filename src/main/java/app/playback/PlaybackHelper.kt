package app.playback

import com.selsatec.iptv.ui.MainActivity
import okhttp3.OkHttpClient

/**
 * The multi-view players: MultiViewSetupContinuation builds one PlayerManager per tile after prepare, with
 * only the tile at selectedIndex audible; a tile tap (ChannelSwitchAction) moves activeIndex and the sound.
 */
class PlaybackHelper(
    val activity: MainActivity,
    val okHttpClient: OkHttpClient,
    val lowLatency: Boolean
) {
    @JvmField
    val managers = ArrayList<PlayerManager>()
    val players: ArrayList<PlayerManager> get() = managers

    /**
     * Index of the audible tile; it stays when the tiles are built again, so the same tile keeps the sound.
     */
    @JvmField
    var activeIndex: Int = 0
    val selectedIndex: Int get() = activeIndex

    /**
     * Releases the players of an earlier setup, so a new mode or URL list starts from no tiles.
     */
    fun prepare() {
        release()
    }

    /**
     * Stops every tile's playback, as a single stream is about to start; the players stay until release.
     */
    fun stop() {
        managers.forEach { it.stop() }
    }

    fun release() {
        managers.forEach { it.release() }
        managers.clear()
    }
}
