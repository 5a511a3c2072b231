package app.iptv.ui

import android.webkit.WebView

/**
 * Kind 0 inspects the WebView passed in and reports only when the page has content. Any other
 * kind ignores it and reports the argument at once.
 */
class WebContentCheck(val kind: Int, val argument: String, val callback: (String) -> Unit) : (Any?) -> Unit {

    override fun invoke(webView: Any?) {
        when (kind) {
            // A null view skips the check, so the callback never fires. The page counts as having
            // content with 12 characters of collapsed text, or a visual element of at least 24×24
            // px.
            0 -> {
                // Reports back only when the page shows visible text or media.
                val view = webView as WebView?
                view?.evaluateJavascript("(function(){\n" + "  var b=document.body;\n" + "  if(!b)return false;\n" + "  var txt=(b.innerText||'').replace(/\\s+/g,' ').trim();\n" + "  if(txt.length>=12)return true;\n" + "  var els=b.querySelectorAll('img,video,iframe,canvas,svg,a,button,div');\n" + "  for(var i=0;i<els.length;i++){\n" + "    var el=els[i];\n" + "    var r=el.getBoundingClientRect();\n" + "    if(r.width>=24&&r.height>=24){\n" + "      if(el.tagName==='IMG'||el.tagName==='VIDEO'||el.tagName==='IFRAME'||el.tagName==='CANVAS'||el.tagName==='SVG'||el.tagName==='svg')return true;\n" + "      var st=window.getComputedStyle(el);\n" + "      if(st&&(st.backgroundImage!=='none'||(st.backgroundColor!=='rgba(0, 0, 0, 0)'&&st.backgroundColor!=='transparent'&&el.children.length>0)))return true;\n" + "    }\n" + "  }\n" + "  return false;\n" + "})();", JsResultCallback(callback, argument))
            }
            else -> {
                callback(argument)
            }
        }
    }
}
