package app.iptv.ui;

import android.view.Window;
import android.webkit.WebView;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.media3.exoplayer.ExoPlayer;

import app.category.CategoryLoader;
import app.playback.PlaybackHelper;
import cancellation.CancellableJob;
import dialogs.DialogHost;
import dialogs.PopupHost;
import effects.NoArgCallback;
import holders.AdapterHolder;
import holders.ItemRemover;
import holders.ViewRef;
import registry.JobHolder;
import resources.Releasable;
import runtime.Disposable;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One disposer for many resource types. Kind selects the cast, so a resource that doesn't match
 * its kind throws ClassCastException.
 */
public final class ResourceDisposer implements Disposable {
    public final int kind;
    public final Object resource;

    public ResourceDisposer(int kind, Object resource) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((PlaybackHelper) this.resource).release();
                break;
            case 1:
                WebView webView = (WebView) this.resource;
                // The order is stop, blank the page, drop child views, then destroy. Any failure
                // is swallowed, so this branch never throws.
                try {
                    webView.stopLoading();
                    webView.loadUrl("about:blank");
                    webView.removeAllViews();
                    webView.destroy();
                } catch (Throwable ignored) {
                }
                break;
            case 2:
                // Release failures are swallowed as well.
                try {
                    ((ExoPlayer) this.resource).release();
                } catch (Throwable ignored) {
                }
                break;
            case 3:
                Window window = (Window) this.resource;
                // Only this branch allows a null resource. 128 is the platform's keep-screen-on
                // window flag.
                if (window != null) {
                    window.clearFlags(128);
                }
                break;
            case 4:
                DialogHost dialogHost = (DialogHost) this.resource;
                // The dialog is dismissed before its content is disposed.
                dialogHost.dismiss();
                dialogHost.layout.disposeContent();
                break;
            case 5:
                PopupHost popupHost = (PopupHost) this.resource;
                popupHost.disposeContent();
                // Content and lifecycle owner are cleared before the view is removed from the
                // window manager.
                ViewTreeLifecycleOwner.set(popupHost, null);
                popupHost.windowManager.removeViewImmediate(popupHost);
                break;
            case 6:
                // The copy-on-write list iterates over a snapshot, so jobs added or removed during
                // cancellation don't break the loop.
                for (CancellableJob job : (CopyOnWriteArrayList<CancellableJob>) ((JobHolder) this.resource).jobs) {
                    job.cancel();
                }
                break;
            case 7:
                ((Releasable) this.resource).release();
                break;
            case 8:
                ((NoArgCallback) this.resource).callback.invoke();
                break;
            case 9:
                ((ViewRef) this.resource).view = null;
                break;
            case 10:
                ((AdapterHolder) this.resource).adapter = null;
                break;
            case 11:
                ItemRemover itemRemover = (ItemRemover) this.resource;
                // Size is read once, so removeLast runs exactly that many times; an empty list
                // means no calls.
                int size = itemRemover.items.size();
                for (int i = 0; i < size; i++) {
                    itemRemover.removeLast();
                }
                break;
            // Any kind above 11, or a negative kind, lands here.
            default:
                ((CategoryLoader) this.resource).cancel();
                break;
        }
    }
}
