/*
 * Runs as a coroutine body that builds the multi-view player grid in a single pass. It calls
 * prepare on the PlaybackHelper, then creates one PlayerManager per stream until either the
 * MultiViewMode tile count or the URL list runs out. Each player starts playing and is added to
 * the helper's players list. Only the tile at selectedIndex keeps its sound.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.iptv.ui

import androidx.compose.runtime.MutableState
import app.playback.PlaybackHelper
import app.playback.PlayerManager
import com.selsatec.iptv.core.domain.model.MultiViewMode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Builds the multi-view players: one per URL, up to the tile count of the current
 * [MultiViewMode], with only the selected tile audible.
 */
class MultiViewSetupContinuation(
    private val urls: ArrayList<Pair<*, *>>,
    private val playerGroup: PlaybackHelper,
    private val modeFlow: MutableState<*>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MultiViewSetupContinuation(urls, playerGroup, modeFlow, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as MultiViewSetupContinuation)
            .invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // Each pair's second element must be a String, or the cast throws before any player is
        // built.
        val urlList = urls.map { it.second as String }
        val mode = modeFlow.value as MultiViewMode
        playerGroup.prepare()
        // Initial tile count
        val count = mode.count.coerceAtMost(urlList.size)
        for (i in 0 until count) {
            val isPrimary = i == playerGroup.selectedIndex
            val manager = PlayerManager(
                playerGroup.activity,
                playerGroup.okHttpClient,
                playerGroup.lowLatency,
                isPrimary,
            )
            manager.loadUrl(urlList[i], autoPlay = true)
            // Non-primary tiles get both device mute and zero volume. If selectedIndex is not
            // below count, every tile is muted.
            manager.player?.setDeviceMuted(!isPrimary); manager.player?.setVolume(if (isPrimary) 1f else 0f)
            playerGroup.players.add(manager)
        }
        return Unit
    }
}
