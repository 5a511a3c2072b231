/*
 * Toggles one channel's favourite state in the catalogue repository each time the coroutine is
 * invoked.
 */
package app.home

import app.sync.ChannelSyncRepository
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.ui.MainActivity

class FavoriteToggleCoroutine(
    private val activity: MainActivity,
    private val channel: Channel,
) {
    /**
     * Precondition: the activity's repository must be a ChannelSyncRepository, or the cast throws
     * ClassCastException.
     */
    suspend operator fun invoke() {
        (
            activity.iptvRepository
                as ChannelSyncRepository
        ).toggleFavorite(channel)
    }
}
