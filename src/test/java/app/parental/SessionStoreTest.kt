/*
 * Saves a VIP Xtream session to SessionStore and reads it back with currentSession, then shows two
 * cases where nothing is loaded back. The cases run in order on the same store and prefs.
 */
package app.parental

import androidx.test.core.app.ApplicationProvider
import com.selsatec.iptv.core.domain.model.AuthMode
import com.selsatec.iptv.core.domain.model.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The saved session that auto-login restores. */
@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {
    @Test
    fun savedSessionLoadsBackUnlessNotRememberedOrWithoutCredentials() {
        val store = SessionStore(ApplicationProvider.getApplicationContext())
        val vip = UserSession(AuthMode.BRANDED_XTREAM, "vip", "vip123", "https://portal.example", isVip = true)

        store.save(vip)
        // The loaded session equals the saved one in every field, including isVip.
        assertEquals(vip, store.currentSession())

        // Once remember_credentials is false, nothing is loaded back.
        store.prefs.edit().putBoolean("remember_credentials", false).apply()
        assertNull(store.currentSession())

        // A session saved with an empty password also loads back as null.
        store.save(vip.copy(password = ""))
        assertNull(store.currentSession())
    }
}
