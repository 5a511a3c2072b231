/*
 * Four callbacks for MainActivity, chosen by branch, with userState holding a different kind of
 * value on each path. Branch 0 reads a Channel and offers its stream to an external video player
 * through a chooser. Branch 1 clears the session, resets VIP status, pauses playback and sets
 * userState to LOGIN. Branch 2 passes userState to MainScreen.setLoading before closing the task.
 * The default branch reads a DeviceSyncState and shares its invite link.
 */
package app.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.selsatec.iptv.core.ads.DeviceSyncState;
import com.selsatec.iptv.core.domain.model.Channel;
import com.selsatec.iptv.ui.MainActivity;

import app.playback.PlayerManager;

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
        switch (branch) {
            case 0: {
                // Opens the current stream in an external player.
                Channel channel = (Channel) userState.getValue();
                if (channel != null) {
                    String url = channel.getStreamUrl();
                    if (url != null) {
                        // The state is read again for the title; if that value is null or has no
                        // name, a fixed fallback title is used.
                        Channel current = (Channel) userState.getValue();
                        String title = current != null ? current.getName() : null;
                        if (title == null) {
                            title = "EVA Live Stream";
                        }

                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(Uri.parse(url), "video/*");
                            intent.putExtra("title", title);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(Intent.createChooser(intent, "Play stream with..."));
                        } catch (Exception e) {
                            Toast.makeText(activity, "No external video player found (Install VLC or MX Player)", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Session data and VIP status are reset before playback is paused and the layout
                // switches to LOGIN. playerManager is a nullable field, so the pause is skipped
                // when it is null.
                activity.getSessionStore().clearSession();
                activity.getAdSessionManager().setUserVipStatus(false);
                PlayerManager p = activity.playerManager;
                if (p != null) {
                    p.pause();
                }
                userState.setValue(LayoutMode.LOGIN);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                MainScreen.setLoading(userState, false);
                // finishAffinity finishes this activity along with those below it in the task that
                // share its affinity.
                activity.finishAffinity();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Object service = activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The instanceof check also covers a null service, and in either case the copy to
                // the clipboard is skipped.
                ClipboardManager clipboard = (service instanceof ClipboardManager) ? (ClipboardManager) service : null;
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("EvA IPTV Invite",
                            ((DeviceSyncState) userState.getValue()).getShareUrl()));
                }

                // The link is copied before the share sheet is opened, so when the launch throws,
                // the fallback toast shows the URL. The toast shows it even if the copy was
                // skipped.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "Try EvA IPTV");
                    intent.putExtra("android.intent.extra.TEXT",
                            ((DeviceSyncState) userState.getValue()).getShareText());
                    activity.startActivity(Intent.createChooser(intent,
                            "Share EvA IPTV & Unlock 1 Month Ad-Free"));
                } catch (Exception e) {
                    Toast.makeText(activity,
                            "Invite link copied: " + ((DeviceSyncState) userState.getValue()).getShareUrl(),
                            Toast.LENGTH_LONG).show();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
