/*
 * Passes the stored WebView to the stored WebViewAction when run. The branches for kinds 0 to 5
 * and the default branch all make the same invoke call, so kind does not change what happens.
 */
package app.iptv.ui;

import android.webkit.WebView;

public final class WebViewLoadRunnable implements Runnable {
    public final int kind;
    /**
     * Must be non-null. run calls invoke on it in every branch, so a null target throws
     * NullPointerException.
     */
    public final WebViewAction target;
    public final WebView view;

    public WebViewLoadRunnable(WebViewAction target, WebView view, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.invoke(this.view);
                return;
            case 1:
                this.target.invoke(this.view);
                return;
            case 2:
                this.target.invoke(this.view);
                return;
            case 3:
                this.target.invoke(this.view);
                return;
            case 4:
                this.target.invoke(this.view);
                return;
            case 5:
                this.target.invoke(this.view);
                return;
            default:
                this.target.invoke(this.view);
                return;
        }
    }
}
