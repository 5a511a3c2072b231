package app.iptv.ui

import android.webkit.WebView

/** The ad page's render check as WebViewLoadRunnable runs it against the view. */
class WebViewAction(private val check: (WebView) -> Unit) {
    fun invoke(view: WebView) = check(view)
}
