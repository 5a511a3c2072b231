/*
 * Either computes ad playback progress or applies an audio boost level, depending on which
 * constructor ran. Each constructor fixes kind and the type that target is later cast to.
 */
package app.iptv.ui

import app.playback.PlayerManager
import com.selsatec.iptv.core.ads.AdDisplayState

class PlayerStateUpdater : () -> Any {
    val kind: Int
    val amount: Int
    val target: Any

    constructor(amount: Int, target: AdDisplayState) : super() {
        this.kind = 0
        this.amount = amount
        this.target = target
    }

    constructor(target: PlayerManager, amount: Int) : super() {
        this.kind = 1
        this.target = target
        this.amount = amount
    }

    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val remainingSeconds = (this.target as AdDisplayState.ShowingVideoAd).remainingSeconds
                val totalSeconds = this.amount
                // This is the elapsed fraction of the ad: with 30 total and 12 remaining, (30 -
                // 12) / 30 = 0.6, clamped to 0..1.
                return ((totalSeconds - remainingSeconds).toFloat() / totalSeconds).coerceIn(0.0f, 1.0f)
            }
            else -> {
                val manager = this.target as PlayerManager
                val requested = this.amount
                // Unsupported boost levels fall back to 125.
                manager.boostLevel = if (requested != 100 && requested != 125 && requested != 150 && requested != 200) 125 else requested
                val stateFlow = manager.playbackStateFlow
                // The clamped level is republished, so a request of 175 shows 125 in the playback
                // state.
                stateFlow.value = stateFlow.value.copy(audioBoostPercent = manager.boostLevel)
                val player = manager.player
                // Loudness boost is applied only when there is a live player with a positive audio
                // session id.
                if (player != null && player.audioSessionId != 0 && player.audioSessionId > 0) {
                    manager.applyLoudnessBoost(player.audioSessionId)
                }
                return Unit
            }
        }
    }
}
