/*
 * Switches which player in playbackHelper is active and audible, or forwards a key pair on a quick
 * repeat. Each run compares targetIndex with the index in currentIndexState and the time since
 * lastSwitchTimeState: a repeat on the same index within 400 ms calls onChannelKey, anything else
 * stores the index in indexState and, if it is in range, makes that manager active and mutes every
 * other player. Both paths end by recording the time and index that the next run reads.
 */
package app.iptv.ui;

import android.os.SystemClock;

import androidx.media3.common.Player;

import androidx.compose.runtime.MutableState;

import app.playback.PlaybackHelper;
import app.playback.PlayerManager;

import java.util.ArrayList;

public final class ChannelSwitchAction implements kotlin.jvm.functions.Function0 {
    public final String channelKey;
    public final kotlin.jvm.functions.Function2 onChannelKey;
    public final String pendingKey;
    public final int targetIndex;
    public final MutableState currentIndexState;
    public final MutableState indexState;
    public final MutableState lastSwitchTimeState;
    public final PlaybackHelper playbackHelper;

    public ChannelSwitchAction(int targetIndex, String channelKey, kotlin.jvm.functions.Function2 onChannelKey, String pendingKey, PlaybackHelper playbackHelper, MutableState currentIndexState, MutableState lastSwitchTimeState, MutableState indexState) {
        this.targetIndex = targetIndex;
        this.channelKey = channelKey;
        this.onChannelKey = onChannelKey;
        this.pendingKey = pendingKey;
        this.playbackHelper = playbackHelper;
        this.currentIndexState = currentIndexState;
        this.lastSwitchTimeState = lastSwitchTimeState;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke() {
        // elapsedRealtime counts from boot and is not moved by wall-clock changes, so a clock
        // adjustment cannot skew the 400 ms window; this one reading is also what gets stored at
        // the end.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        MutableState currentIndexState = this.currentIndexState;
        int currentIndex = ((Number) currentIndexState.getValue()).intValue();
        // E.g. last run at 10,000 ms on index 2, this run at 10,250 ms on index 2: 250 < 400, so
        // the keys are forwarded. Since every run restamps the time, a third tap at 10,600 ms is
        // again within 400 ms and forwards, while a third tap at 10,700 ms instead would switch.
        int index = this.targetIndex;
        // A second tap on the same index within 400 ms passes the keys on instead of switching.
        if (currentIndex == index && elapsedRealtime - ((Number) this.lastSwitchTimeState.getValue()).longValue() < 400L) {
            // The keys are passed on only when channelKey is not blank. Otherwise the tap
            // does nothing beyond updating the state below.
            if (!kotlin.text.StringsKt.isBlank(this.channelKey)) {
                this.onChannelKey.invoke(this.pendingKey, this.channelKey);
            }
        } else {
            this.indexState.setValue(index);
            PlaybackHelper helper = this.playbackHelper;
            // indexState above is set regardless; a negative index, or one at or past
            // managers.size(), leaves activeIndex and every player untouched.
            if (index >= 0) {
                ArrayList managers = helper.managers;
                if (index < managers.size()) {
                    helper.activeIndex = index;
                    int position = 0;
                    for (Object item : managers) {
                        int nextPosition = position + 1;
                        // position starts at 0 and only grows by one, so it goes negative only if
                        // the count overflows int.
                        if (position < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        PlayerManager manager = (PlayerManager) item;
                        // Only the active player is audible.
                        boolean active = position == helper.activeIndex;
                        Player player = manager.player;
                        // A manager whose player is null is skipped without stopping the loop.
                        if (player != null) {
                            // Both device mute and volume are set: e.g. with three managers and
                            // index 1, position 1 is unmuted at 1.0 and positions 0 and 2 are
                            // muted at 0.0.
                            player.setDeviceMuted(!active);
                            player.setVolume(active ? 1.0F : 0.0F);
                        }
                        position = nextPosition;
                    }
                }
            }
        }
        // These writes run on both paths, so even a forwarded repeat restarts the 400 ms window
        // and records index as current.
        this.lastSwitchTimeState.setValue(elapsedRealtime);
        currentIndexState.setValue(index);
        return kotlin.Unit.INSTANCE;
    }
}
