/*
 * Calls back with the stored argument only when the script result is exactly "true".
 */
package app.iptv.ui

import android.webkit.ValueCallback

class JsResultCallback(val callback: (String) -> Unit, val argument: String) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        if (value == "true") {
            this.callback(this.argument)
        }
    }
}
