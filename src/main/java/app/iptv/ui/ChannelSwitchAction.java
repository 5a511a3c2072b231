package app.iptv.ui;

import android.os.SystemClock;

import androidx.media3.common.Player;

import app.playback.PlaybackHelper;
import app.playback.PlayerManager;

import java.util.ArrayList;

public final class ChannelSwitchAction implements F2.a_2 {
    public final String channelKey;
    public final F2.e_2 onChannelKey;
    public final String pendingKey;
    public final int targetIndex;
    public final I.g0_2 currentIndexState;
    public final I.g0_2 indexState;
    public final I.g0_2 lastSwitchTimeState;
    public final PlaybackHelper playlistState;

    public ChannelSwitchAction(int targetIndex, String channelKey, F2.e_2 onChannelKey, String pendingKey, PlaybackHelper playbackHelper, I.g0_2 currentIndexState, I.g0_2 lastSwitchTimeState, I.g0_2 indexState) {
        this.targetIndex = targetIndex;
        this.channelKey = channelKey;
        this.onChannelKey = onChannelKey;
        this.pendingKey = pendingKey;
        this.playlistState = playbackHelper;
        this.currentIndexState = currentIndexState;
        this.lastSwitchTimeState = lastSwitchTimeState;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke() {
        // The monotonic clock keeps the 400 ms window unaffected by wall-clock changes.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        I.g0_2 currentIndexState = this.currentIndexState;
        int currentIndex = ((Number) currentIndexState.getValue()).intValue();
        int index = this.targetIndex;
        // A second tap on the same index within 400 ms passes the keys on instead of switching.
        if (currentIndex == index && elapsedRealtime - ((Number) this.lastSwitchTimeState.getValue()).longValue() < 400L) {
            // The keys are passed on only when o0 returns false for channelKey. Otherwise the tap
            // does nothing beyond updating the state below.
            if (!N2.j_2.o0(this.channelKey)) {
                this.onChannelKey.invoke(this.pendingKey, this.channelKey);
            }
        } else {
            // This is stored before the range check. An index below 0 or past the last manager is
            // still recorded, but activeIndex and the muting stay unchanged.
            this.indexState.setValue(index);
            PlaybackHelper playlist = this.playlistState;
            if (index >= 0) {
                ArrayList managers = playlist.managers;
                if (index < managers.size()) {
                    playlist.activeIndex = index;
                    int position = 0;
                    for (Object item : managers) {
                        int nextPosition = position + 1;
                        if (position < 0) {
                            t2.m_2.n0();
                            throw null;
                        }
                        PlayerManager manager = (PlayerManager) item;
                        // Only the active player is audible.
                        boolean active = position == playlist.activeIndex;
                        Player player = manager.player;
                        if (player != null) {
                            player.setDeviceMuted(!active);
                            player.setVolume(active ? 1.0F : 0.0F);
                        }
                        position = nextPosition;
                    }
                }
            }
        }
        // Both states update on either path, so each tap restarts the window. For example, taps on
        // the current index at 1000, 1300 and 1650 ms make the second and third pass the keys on,
        // with gaps of 300 and 350 ms.
        this.lastSwitchTimeState.setValue(elapsedRealtime);
        currentIndexState.setValue(index);
        return s2.o_2.a;
    }
}
