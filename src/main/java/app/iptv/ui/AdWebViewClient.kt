/*
 * Watches the WebView that shows an HTML ad. A finished page triggers the load callback at once
 * and three more times later. Navigation to non-http(s) URLs is blocked. Main-frame network
 * failures and HTTP statuses of 400 or more are reported with the ad id and a prefixed code.
 */
package app.iptv.ui

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * AdWebViewClient notifies its page callback when an HTML ad has loaded, reports main-frame
 * load and HTTP errors, and only lets http(s) URLs load inside the WebView.
 */
class AdWebViewClient(
    private val onPageLoaded: (WebView?) -> Unit,
    private val onError: (String, String, String) -> Unit,
    private val adId: String
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageLoaded(view)
        
        // Run the page callback again at staggered delays after load
        view?.postDelayed({ onPageLoaded(view) }, 1000)
        // Delays are in milliseconds from page finish, so the callback runs at 0, 1000, 2500 and
        // 4500 ms; a null view skips the delayed calls.
        view?.postDelayed({ onPageLoaded(view) }, 2500)
        view?.postDelayed({ onPageLoaded(view) }, 4500)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString().orEmpty()
        return !url.startsWith("http://") && !url.startsWith("https://")
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            val errorCode = "WEB_ERR_${error?.errorCode ?: -1}"
            val description = error?.description?.toString() ?: "WebView main frame failed"
            onError(adId, errorCode, description)
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (request?.isForMainFrame == true) {
            // A missing response counts as 200 and is never reported; for example, a 404 yields
            // WEB_HTTP_404 with the message HTTP 404 loading ad.
            val status = errorResponse?.statusCode ?: 200
            if (status >= 400) {
                onError(adId, "WEB_HTTP_$status", "HTTP $status loading ad")
            }
        }
    }
}
