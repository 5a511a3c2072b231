/*
 * On TV devices, refreshes the playlist every 4.5 seconds until cancelled; elsewhere returns
 * immediately.
 */
package app.iptv.ui

import kotlinx.coroutines.delay

internal suspend fun periodicRefresh(
    isTvDevice: Boolean,
    refreshPlaylist: (String) -> Unit,
    refreshKey: String
) {
    if (isTvDevice) {
        while (true) {
            delay(4500L)
            refreshPlaylist(refreshKey)
        }
    }
}
