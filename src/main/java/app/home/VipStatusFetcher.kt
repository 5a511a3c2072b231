/*
 * Asks the config endpoint whether an account is VIP, reading user.isVip from the JSON reply and
 * returning false on any failure.
 */
package app.home

import com.selsatec.iptv.ui.MainActivity
import java.net.URLEncoder
import okhttp3.Request
import org.json.JSONObject

class VipStatusFetcher(
    private val username: String,
    private val password: String,
    private val activity: MainActivity,
) {
    suspend fun fetch(): Boolean {
        return try {
            // Both values are form-encoded, so characters such as spaces or & cannot break the
            // query string.
            val encUser = URLEncoder.encode(username, "UTF-8")
            val encPass = URLEncoder.encode(password, "UTF-8")
            val request = Request.Builder()
                .url("https://portal.example/api/v1/config?username=$encUser&password=$encPass")
                .build()
            // execute blocks the calling thread, which is why the login runs this on the IO
            // dispatcher.
            val response = activity.okHttpClient.newCall(request).execute()
            // An empty body makes JSONObject throw, which the catch turns into false. A missing
            // user object or field also gives false.
            val body = response.body?.string().orEmpty()
            JSONObject(body).optJSONObject("user")?.optBoolean("isVip", false) ?: false
        } catch (_: Exception) {
            // When the config cannot be fetched, the account does not count as VIP.
            false
        }
    }
}
