package app.iptv.ui

import android.webkit.WebView

/**
 * The argument is ignored. Kind 0 wraps the view in ResourceDisposer(1, …), and other kinds return it as
 * is.
 */
class WebViewHolder(val webView: WebView, val kind: Int) : (Any?) -> Any {

    override fun invoke(ignored: Any?): Any {
        return when (kind) {
            0 -> ResourceDisposer(1, webView)
            else -> webView
        }
    }
}
