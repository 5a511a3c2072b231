/*
 * Persists one user session in private shared preferences and rebuilds it on each request, with no
 * in-memory cache. saveSession writes every field, sets remember_credentials to true and stamps a
 * timestamp. loadSession reads the fields back. currentSession, getSession and getCurrentSession
 * all call loadSession, and save and clear delegate to saveSession and clearSession.
 */
package app.parental

import android.content.Context
import androidx.core.content.edit
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession

class SessionStore(context: android.content.Context) {

    val prefs = context.getSharedPreferences(
        "eva_iptv_secure_session",
        Context.MODE_PRIVATE,
    )

    /**
     * Returns the stored override, or the caller's default when the key was never written.
     */
    fun isLowRamModeOverride(default: Boolean): Boolean = prefs.getBoolean("low_ram_mode_override", default)

    fun loadSession(): UserSession? {
        // A missing key counts as true, so on a fresh install the method goes on and returns null
        // at the auth_mode check instead.
        if (!prefs.getBoolean("remember_credentials", true)) return null

        val authModeName = prefs.getString("auth_mode", null) ?: return null
        // A stored name that matches no AuthMode constant falls back to BRANDED_XTREAM, which
        // still has to pass the credential check below.
        val authMode = try {
            AuthMode.valueOf(authModeName)
        } catch (e: Exception) {
            AuthMode.BRANDED_XTREAM
        }
        val username = prefs.getString("username", null)
        val password = prefs.getString("password", null)
        val serverUrl = prefs.getString("server_url", "https://iptv.provider.example")
        val m3uUrl = prefs.getString("m3u_url", null)
        val localM3uPath = prefs.getString("local_m3u_path", null)

        val isVip = prefs.getBoolean("is_vip", false)

        // Only BRANDED_XTREAM requires a username and password. Other modes load with either of
        // them null.
        if (authMode == AuthMode.BRANDED_XTREAM && (username.isNullOrBlank() || password.isNullOrBlank())) {
            return null
        }

        return UserSession(
            authMode = authMode,
            username = username,
            password = password,
            serverUrl = serverUrl,
            m3uUrl = m3uUrl,
            localM3uPath = localM3uPath,
            isVip = isVip,
        )
    }

    /** The saved session as loaded, or null; callers supply their own fallback. */
    fun currentSession(): UserSession? = loadSession()

    fun getSession(): UserSession? = loadSession()

    fun getCurrentSession(): UserSession? = loadSession()

    fun save(session: UserSession) = saveSession(session)

    fun clear() = clearSession()

    fun saveSession(session: UserSession) {
        prefs.edit {
            putString("auth_mode", session.authMode.name)
            putString("username", session.username)
            putString("password", session.password)
            putString("server_url", session.serverUrl)
            putString("m3u_url", session.m3uUrl)
            putString("local_m3u_path", session.localM3uPath)
            putBoolean("is_vip", session.isVip)
            putBoolean("remember_credentials", true)
            putLong("last_sync_epoch", System.currentTimeMillis())
        }
    }

    /**
     * server_url and remember_credentials are left in place. Because auth_mode is removed, the
     * next loadSession returns null at its auth_mode check.
     */
    fun clearSession() {
        prefs.edit {
            remove("auth_mode")
            remove("username")
            remove("password")
            remove("m3u_url")
            remove("local_m3u_path")
            remove("is_vip")
            remove("last_sync_epoch")
        }
    }
}
