package app.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.selsatec.iptv.core.ads.DeviceSyncState;
import com.selsatec.iptv.core.domain.model.Channel;
import com.selsatec.iptv.ui.MainActivity;

import app.playback.PlayerManager;

/**
 * userState holds a different type in each branch, so every constructor call must pair its branch
 * with a matching state.
 */
public final class StreamShareAction implements kotlin.jvm.functions.Function0 {

    public final int branch;
    public final MainActivity activity;
    public final androidx.compose.runtime.MutableState userState;

    public StreamShareAction(androidx.compose.runtime.MutableState userState, MainActivity activity) {
        this.branch = 0;
        this.userState = userState;
        this.activity = activity;
    }

    public StreamShareAction(int branch, androidx.compose.runtime.MutableState userState, MainActivity activity) {
        this.branch = branch;
        this.activity = activity;
        this.userState = userState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MainActivity a = activity;
        androidx.compose.runtime.MutableState u = userState;
        switch (branch) {
            case 0: {
                // Opens the current stream in an external player.
                Channel channel = (Channel) u.getValue();
                // Without a current channel or stream URL, nothing is launched and no message is
                // shown.
                if (channel != null) {
                    String url = channel.getStreamUrl();
                    if (url != null) {
                        // The state is read again for the title. A missing name falls back to the
                        // fixed label.
                        Channel channel2 = (Channel) u.getValue();
                        String title = channel2 != null ? channel2.getName() : null;
                        if (title == null) {
                            title = "EVA Live Stream";
                        }

                        a.getClass();
                        try {
                            Intent intent2 = new Intent("android.intent.action.VIEW");
                            intent2.setDataAndType(Uri.parse(url), "video/*");
                            intent2.putExtra("title", title);
                            intent2.setFlags(268435456);
                            a.startActivity(Intent.createChooser(intent2, "Play stream with..."));
                        } catch (Exception e) {
                            // Any failure to start the chooser shows this message, not only a
                            // missing player.
                            Toast.makeText(a, "No external video player found (Install VLC or MX Player)", 0).show();
                        }
                    }
                }
                return unit;
            }
            case 1: {
                // The session and VIP flag are cleared and playback is paused before the screen
                // switches to LOGIN.
                a.getSessionManager().clearSession();
                a.getAdSessionManager().setUserVipStatus(false);
                PlayerManager p = a.playerController;
                if (p != null) {
                    p.pause();
                }
                u.setValue(LayoutMode.LOGIN);
                return unit;
            }
            case 2: {
                // The loading flag is cleared before finishAffinity closes this task's activities.
                MainScreen.setLoading(u, false);
                a.finishAffinity();
                return unit;
            }
            default: {
                Object cmObj = a.getSystemService("clipboard");
                // A clipboard service that is missing or of another type skips the copy without
                // failing.
                ClipboardManager cm = (cmObj instanceof ClipboardManager) ? (ClipboardManager) cmObj : null;
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("EvA IPTV Invite",
                            ((DeviceSyncState) u.getValue()).getShareUrl()));
                }

                // The copy runs first, so the fallback toast can report the link as copied when
                // the share sheet cannot open.
                try {
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    intent3.setType("text/plain");
                    intent3.putExtra("android.intent.extra.SUBJECT", "Try EvA IPTV");
                    intent3.putExtra("android.intent.extra.TEXT",
                            ((DeviceSyncState) u.getValue()).getShareText());
                    a.startActivity(Intent.createChooser(intent3,
                            "Share EvA IPTV & Unlock 1 Month Ad-Free"));
                } catch (Exception e2) {
                    Toast.makeText(a,
                            "Invite link copied: " + ((DeviceSyncState) u.getValue()).getShareUrl(),
                            1).show();
                }
                return unit;
            }
        }
    }
}
