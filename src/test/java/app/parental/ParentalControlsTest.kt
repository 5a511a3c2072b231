/*
 * Runs ParentalControls through one sequence that locks channel c1, tries a wrong PIN and then a
 * right one, then sets the admin block flag directly in its prefs. Each step is checked against
 * the state flow's lockedChannelIds and isSessionUnlocked, so later steps depend on the state the
 * earlier ones leave.
 */
package app.parental

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A locked channel opens only with the right PIN, and never while the admin blocks the PIN. */
@RunWith(RobolectricTestRunner::class)
class ParentalControlsTest {
    @Test
    fun lockedChannelUnlocksOnlyWithTheRightPinAndNotUnderAdminBlock() {
        val controls = ParentalControls(ApplicationProvider.getApplicationContext())
        controls.setChannelLocked(true, "c1", "News One")

        // 1234 is refused both for the channel and for the session, and c1 stays locked.
        assertFalse(controls.unlockChannel("c1", "1234"))
        assertFalse(controls.unlockWithPin("1234"))
        assertEquals(setOf("c1"), controls.state.value.lockedChannelIds)

        assertTrue(controls.unlockChannel("c1", "0000"))
        assertEquals(emptySet<String>(), controls.state.value.lockedChannelIds)
        // The PIN is accepted with spaces around it, so unlockWithPin trims its input or ignores
        // the spaces.
        assertTrue(controls.unlockWithPin(" 0000 "))
        assertTrue(controls.state.value.isSessionUnlocked)

        // The admin block is written straight into the controls' own prefs, and c1 is then locked
        // again so that the block is tested on a locked channel.
        controls.prefs.edit().putBoolean("parental_pin_blocked_by_admin", true).apply()
        controls.setChannelLocked(true, "c1", "News One")
        assertFalse(controls.unlockChannel("c1", "0000"))
        assertFalse(controls.unlockWithPin("0000"))
        assertFalse(controls.state.value.isSessionUnlocked)
        assertEquals(setOf("c1"), controls.state.value.lockedChannelIds)
    }
}
