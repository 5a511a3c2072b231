package app.home

import android.content.Context
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selsatec.iptv.core.ads.AdDisplayState
import com.selsatec.iptv.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Parental controls on HOME, PLAYER and SETTINGS with a saved session; the default PIN is 0000. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class ParentalTest {
    private val server = startStub().also { saveDemoSession() }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule(order = -2) val applies = SnapshotApplyRule()

    @After fun stop() = server.stop()

    private val parental get() = rule.activity.parentalControls

    private fun click(text: String) = rule.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()

    private fun toast(text: String) = rule.waitFor { ShadowToast.getTextOfLatestToast() == text }

    /** Types [pin] on the PIN dialog's keypad. */
    private fun typePin(pin: String) = pin.forEach {
        rule.onAllNodes(hasText(it.toString()) and hasAnyAncestor(isDialog())).onFirst().performClick()
    }

    private fun fromEnd(text: String, n: Int) = rule.onAllNodesWithText(text).run {
        get(fetchSemanticsNodes().size - n).performClick()
    }

    private fun openSettings() {
        rule.waitFor { rule.shown("Local News") }
        rule.onNode(hasText("⚙", substring = true)).performClick()
        rule.waitFor { rule.shown("⚙️ SETTINGS") }
    }

    /** Plays Local News (skipping the pre-roll ad) and shows the player's controls. */
    private fun playLocalNews() {
        rule.waitFor { rule.shown("Local News") }
        rule.onNodeWithText("Local News").performClick()
        rule.waitFor { rule.shown("Skip Ad") }
        rule.onNodeWithText("Skip Ad").performClick()
        rule.waitFor { rule.activity.adSessionManager.adState.value == AdDisplayState.Idle && rule.shown("Settings") }
        // The popup that came with the pre-roll is closed, and the banner hides itself.
        if (rule.shown("CLOSE")) rule.onNodeWithText("CLOSE").performClick()
        rule.mainClock.advanceTimeBy(11_000)
        if (!rule.shown("Settings")) rule.onRoot().performClick()
        rule.waitFor { rule.shown("Settings") }
    }

    /** Plays Local News and opens its PIN actions from the player's settings panel. */
    private fun openChannelActions() {
        playLocalNews()
        rule.onNodeWithText("Settings").performClick()
        click("🔒 PIN")
        rule.waitFor { rule.shown("Channel Actions & PIN Privacy") }
    }

    /** A channel is locked at once; a wrong PIN keeps it locked, the right one unlocks it. */
    @Test fun lockChannelThenUnlockOnlyWithTheRightPin() {
        openChannelActions()
        click("🔒  Lock Channel with 4-Digit PIN")
        toast("🔒 Channel locked with PIN")
        click("🔓  Unlock Channel (Remove PIN)")
        typePin("1111")
        toast("❌ Incorrect PIN")
        assertEquals(1, parental.state.value.lockedChannelIds.size)
        click("🔓  Unlock Channel (Remove PIN)")
        typePin("0000")
        toast("✅ Channel unlocked")
        assertTrue(parental.state.value.lockedChannelIds.isEmpty())
    }

    /** A channel is hidden (HOME leaves it out) and shown again. */
    @Test fun hideAndUnhideChannel() {
        openChannelActions()
        click("🙈  Hide Channel Completely")
        rule.waitFor { rule.shown("👁  Unhide Channel") }
        assertEquals(1, parental.state.value.hiddenChannelIds.size)
        click("👁  Unhide Channel")
        rule.waitFor { rule.shown("🙈  Hide Channel Completely") }
        assertTrue(parental.state.value.hiddenChannelIds.isEmpty())
    }

    /** A category's 🔓 locks it, its 🗑 hides it; unlocking asks for the PIN. */
    @Test fun lockAndHideCategory() {
        rule.waitFor { rule.shown("Sports") }
        // The category rows end with Adult, News and Sports, each with its lock button (🔒 / 🔓) and 🗑.
        fromEnd("🔓", 2)
        rule.waitFor { rule.shown("🔒 News") }
        fromEnd("🗑", 1)
        rule.waitFor { !rule.shown("Sports") }
        rule.onAllNodesWithText("🔒")[1].performClick() // News's (after 🔒 Adult's, before the locked tiles)
        typePin("0000")
        rule.waitFor { rule.shown("News") && !rule.shown("🔒 News") }
        assertEquals(setOf("102"), parental.state.value.hiddenCategoryIds)
        assertTrue(parental.state.value.lockedCategoryIds.isEmpty())
    }

    /** A locked (18+) tile asks for the PIN; a wrong one is refused, the right one plays it. */
    @Test fun lockedChannelAsksForThePinBeforePlaying() {
        rule.waitFor { rule.shown("Late Night") }
        rule.onNodeWithText("Late Night").performClick()
        rule.waitFor { rule.shown("🔐 Unlock Late Night") }
        assertTrue(rule.shown("DEFAULT PIN: 0000"))
        typePin("1234")
        rule.waitFor { rule.shown("❌ Incorrect PIN") }
        typePin("0000")
        rule.waitFor { !rule.shown("🔐 Unlock Late Night") && rule.activity.playerManager?.currentUrl?.isNotEmpty() == true }
    }

    /** The 18+ channel picked from the player's Channels list asks for the PIN first, as on HOME. */
    @Test fun channelsListAsksForThePin() {
        playLocalNews()
        rule.onNodeWithText("Channels").performClick()
        rule.waitFor { rule.shown("Late Night") }
        rule.onNodeWithText("Late Night").performClick()
        rule.waitFor { rule.shown("🔐 Unlock Late Night") }
        assertTrue(rule.activity.playerManager!!.currentUrl.endsWith("/1001.ts"))
        typePin("0000")
        rule.waitFor { rule.activity.playerManager!!.currentUrl.endsWith("/1004.ts") }
    }

    /** "Unlock Session" with the PIN, then "Lock Now". */
    @Test fun unlockSessionThenLockNow() {
        openSettings()
        click("🔓 Unlock Session")
        typePin("0000")
        rule.waitFor { rule.shown("🔒 Lock Now") }
        assertTrue(parental.state.value.isSessionUnlocked)
        click("🔒 Lock Now")
        rule.waitFor { rule.shown("🔓 Unlock Session") }
    }

    /** Turning the 18+ lock off asks for the PIN; hiding 18+ needs none, showing it again does. */
    @Test fun adultLockAndHideAskForThePinToRelax() {
        openSettings()
        click("🔞 Lock Adult (18+) Content with PIN")
        rule.waitFor { rule.shown("🔐 Turn Off Adult Lock") }
        typePin("0000")
        rule.waitFor { !parental.state.value.adultLockedByDefault }
        click("🙈 Hide Adult (18+) Category Completely")
        rule.waitFor { parental.state.value.hideAdultCompletely }
        click("🙈 Hide Adult (18+) Category Completely")
        rule.waitFor { rule.shown("🔐 Show Adult Content") }
    }

    /** A new PIN is typed twice, saved and reported to the server; changing it asks for the current one. */
    @Test fun setCustomPinThenChangeIt() {
        openSettings()
        click("🔑 Set Custom PIN")
        typePin("1234")
        rule.waitFor { rule.shown("Confirm your 4-digit PIN") }
        typePin("1234")
        toast("✅ New PIN saved")
        rule.waitFor { server.requests().any { it.path() == "/api/v1/iptv/device/pin" } && parental.pinSource == "user" }
        assertEquals("1234", parental.pin)
        click("🔑 Change PIN")
        rule.waitFor { rule.shown("🔐 Enter Current PIN") }
        typePin("0000")
        rule.waitFor { rule.shown("Incorrect current PIN. Try again.") }
    }

    /** The reset, confirmed with the PIN, restores the default; while the admin blocks PIN changes it is refused. */
    @Test fun resetPinUnlessBlockedByAdmin() {
        parental.prefs.edit().putString("parental_pin_4digit", "1234").putBoolean("parental_pin_customized", true).commit()
        openSettings()
        click("♻ Reset PIN to Default")
        typePin("1234")
        toast("PIN reset to default (0000)")
        // The device becomes one whose PIN the administrator blocks (stand-in device EVA-TV-PINLOCK1).
        rule.activity.getSharedPreferences("eva_iptv_ads_engine_prefs", Context.MODE_PRIVATE).edit()
            .putString("eva_unique_app_id", "EVA-TV-PINLOCK1").commit()
        click("🛡 Check Administrator Status")
        rule.waitFor { parental.state.value.isPinBlockedByAdmin }
        click("♻ Reset PIN to Default")
        toast("🔒 PIN changes are blocked by Administrator.")
    }

    /** Locked and hidden items are listed behind the PIN and restored one by one or all at once. */
    @Test fun restoreLockedAndHiddenItems() {
        parental.setCategoryHidden(true, "102", "Sports")
        parental.setChannelLocked(true, "1", "Local News")
        parental.setChannelHidden(true, "2", "World News")
        openSettings()
        click("🔒 Locked & Hidden Items (3)")
        typePin("0000")
        rule.waitFor { rule.shown("🔒 Locked & Hidden Items (3)") && rule.shown("Sports") }
        rule.onNodeWithText("Sports").performClick()
        rule.waitFor { rule.shown("🔒 Locked & Hidden Items (2)") }
        click("UNLOCK / UNHIDE ALL")
        rule.waitFor { rule.shown("🔒 Locked & Hidden Items (0)") }
    }

    /** "Check Administrator Status" syncs the device with the server. */
    @Test fun checkAdministratorStatus() {
        openSettings()
        val before = server.requests().count { it.path() == "/api/v1/iptv/device/sync" }
        click("🛡 Check Administrator Status")
        toast("Checking administrator status...")
        rule.waitFor { server.requests().count { it.path() == "/api/v1/iptv/device/sync" } > before }
    }
}
