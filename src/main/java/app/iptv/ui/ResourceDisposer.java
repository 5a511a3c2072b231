/*
 * Releases one resource when dispose is called; kind decides how resource is cast and cleaned up:
 * a PlaybackHelper, WebView, ExoPlayer, Window or CategoryLoader. The WebView and ExoPlayer
 * branches swallow any Throwable from their cleanup calls. The other branches let exceptions
 * escape dispose.
 */
package app.iptv.ui;

import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.media3.exoplayer.ExoPlayer;

import app.category.CategoryLoader;
import app.playback.PlaybackHelper;
import androidx.compose.runtime.DisposableEffectResult;

public final class ResourceDisposer implements DisposableEffectResult {
    public final int kind;
    /**
     * Typed as Object. A resource that does not match kind throws ClassCastException, except in
     * the ExoPlayer branch, whose cast sits inside its try.
     */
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
                try {
                    webView.stopLoading();
                    // The page is blanked and child views are removed before destroy. All four
                    // calls share one try, so a failure at any step skips the steps after it.
                    webView.loadUrl("about:blank");
                    webView.removeAllViews();
                    webView.destroy();
                } catch (Throwable ignored) {
                }
                break;
            case 2:
                try {
                    ((ExoPlayer) this.resource).release();
                } catch (Throwable ignored) {
                }
                break;
            case 3:
                Window window = (Window) this.resource;
                // Only this branch allows a null resource.
                if (window != null) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                break;
            // Any kind above 3, or a negative kind, lands here.
            default:
                ((CategoryLoader) this.resource).cancel();
                break;
        }
    }
}
