package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import app.playback.PlayerManager
import app.sync.ChannelSyncRepository
import com.selsatec.iptv.core.data.db.ResumeHistoryEntity
import com.selsatec.iptv.core.domain.model.Channel
import com.selsatec.iptv.core.domain.model.StreamType
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Resume position of a movie or episode (ResumeDao, table resume_history, keyed by the content id): a saved
 * position is sought when it starts playing, and the position is saved when it stops showing (another channel,
 * Back). Live channels are not kept.
 */
@Composable
fun MainActivity.ResumePosition(channel: Channel?, player: PlayerManager) {
    if (channel == null || channel.streamType == StreamType.LIVE) return
    val dao = (iptvRepository as ChannelSyncRepository).database.resumeDao()
    LaunchedEffect(channel.id) {
        val saved = dao.getResumePosition(channel.id)
        // The player is used on the main thread only; the query may resume elsewhere.
        if (saved != null && saved > 0L) withContext(Dispatchers.Main) { player.seekTo(saved) }
    }
    DisposableEffect(channel.id) {
        onDispose {
            val position = player.player?.currentPosition ?: 0L
            CoroutineScope(Dispatchers.IO).launch { dao.saveResumePosition(ResumeHistoryEntity(channel.id, position)) }
        }
    }
}
