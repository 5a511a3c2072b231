package app.home

import android.app.UiModeManager
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.sync.ChannelSyncRepository
import com.selsatec.iptv.core.ads.AdDisplayState
import com.selsatec.iptv.core.data.db.CategoryEntity
import com.selsatec.iptv.core.data.db.ChannelEntity
import com.selsatec.iptv.core.domain.model.AspectRatio
import com.selsatec.iptv.core.domain.model.BufferPreset
import com.selsatec.iptv.core.domain.model.DecoderMode
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The PLAYER screen, reached from HOME with a saved session, playing the stand-in panel's streams on shadow codecs. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class PlayerScreenTest {
    private val server = startStub(ads = true).also { saveDemoSession() }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule(order = -2) val applies = SnapshotApplyRule()

    @After fun stop() = server.stop()

    private val player get() = rule.activity.playerManager!!

    /** Picks [name] on HOME; a new user first sees the pre-roll ad, skipped once it allows. */
    private fun open(name: String) {
        rule.waitFor { rule.shown(name) }
        rule.onNodeWithText(name).performClick()
        rule.waitFor { rule.shown("Skip Ad") }
        rule.onNodeWithText("Skip Ad").performClick()
        rule.waitFor { rule.activity.adSessionManager.adState.value == AdDisplayState.Idle }
        dismissAds()
    }

    /** Closes the popup that came with the pre-roll and lets the banner hide itself, so that neither covers the screen. */
    private fun dismissAds() {
        if (rule.shown("CLOSE")) rule.onNodeWithText("CLOSE").performClick()
        rule.mainClock.advanceTimeBy(11_000)
    }

    /** Opens [name] and waits until it plays. */
    private fun play(name: String) {
        open(name)
        rule.waitFor { player.playbackState.value.isPlaying }
    }

    /** Opens the overlay's [dialog] and picks [choice] in it. */
    private fun choose(dialog: String, choice: String) {
        controls()
        rule.onNodeWithText(dialog).performClick()
        rule.waitFor { rule.shown(choice) }
        rule.onNodeWithText(choice).performClick()
    }

    /** Opens the player settings panel (the overlay's Settings). */
    private fun panel() {
        controls()
        rule.onNodeWithText("Settings").performClick()
        rule.waitFor { rule.shown("VOLUME GAIN BOOST") }
    }

    private fun overridden(type: Int) = player.player!!.trackSelectionParameters.overrides.keys.any { it.type == type }

    /** A live channel picked on HOME plays on the PLAYER screen, and so does a movie (with its seek bar). */
    @Test fun channelAndMoviePlay() {
        play("Local News")
        controls()
        rule.onNodeWithText("Local News").assertExists()
        rule.onNodeWithText("LIVE STREAMING").assertExists()
        rule.onNodeWithText("Back").performClick()
        rule.waitFor { rule.shown("Blockbuster Movies") }
        rule.onNodeWithText("Blockbuster Movies").performClick()
        rule.waitFor { rule.shown("Sample Movie") }
        rule.onNodeWithText("Sample Movie").performClick()
        rule.waitFor { player.playbackState.value.isPlaying && !player.playbackState.value.isLive }
        assertEquals("https://portal.example/movie/demo/demo123/2001.mp4", player.currentUrl)
        controls()
        rule.onNodeWithText("Sample Movie").assertExists()
        rule.onNodeWithText("LIVE STREAMING").assertDoesNotExist()
    }

    /** The pre-roll's "Learn more" reports the click (ad_click of the pre-roll) and opens the ad's link. */
    @Test fun preRollLearnMore() {
        rule.waitFor { rule.shown("Local News") }
        rule.onNodeWithText("Local News").performClick()
        rule.waitFor { rule.shown("Learn more") }
        rule.onNodeWithText("Learn more").performClick()
        rule.waitFor { server.requests().any { it.path() == "/api/v1/iptv/analytics" && it.body().orEmpty().contains("\"ad_click\"") } }
        assertEquals(server.baseUrl() + "/ads/page.html", shadowOf(rule.activity).nextStartedActivity.dataString)
    }

    /** The overlay's Favorite stars the playing channel, which "⭐ FAVORITES" on HOME then lists. */
    @Test fun favoriteFromPlayer() {
        play("Local News")
        controls()
        rule.onNodeWithText("Favorite").performClick()
        rule.waitFor { rule.shown("Unfavorite") }
        rule.onNodeWithText("Back").performClick()
        rule.waitFor { rule.shown("⭐ FAVORITES") }
        rule.onNodeWithText("⭐ FAVORITES").performClick()
        rule.waitFor { !rule.shown("World News") && rule.shown("Local News") }
    }

    /** Shows the overlay's controls (a tap on the picture toggles them). */
    private fun controls() {
        if (!rule.shown("Settings")) rule.onRoot().performClick()
        rule.waitFor { rule.shown("Settings") }
    }

    /**
     * Pause and Play act on the player; the settings panel's "10 ⏩" seeks (to the clip's end) and Back closes
     * it; Next plays the next channel of HOME's list; the overlay's Back pauses and returns to HOME.
     */
    @Test fun transportAndNavigation() {
        play("Local News")
        controls()
        rule.onNodeWithText("Pause").performClick()
        rule.waitFor { rule.shown("Play") }
        assertFalse(player.player!!.playWhenReady)
        rule.onNodeWithText("Play").performClick()
        rule.waitFor { player.player!!.playWhenReady }
        panel()
        rule.onNodeWithText("10 \u23E9").performClick()
        assertTrue(player.player!!.currentPosition > player.player!!.duration - 100)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitFor { !rule.shown("VOLUME GAIN BOOST") }
        controls()
        rule.onNodeWithText("Next").performClick()
        // The next channel in HOME's list; the clip is short, so it may already have played to its end.
        rule.waitFor { player.currentUrl.endsWith("/1003.ts") && player.player!!.playbackState >= Player.STATE_READY }
        controls()
        rule.onNodeWithText("Local Sports").assertExists()
        rule.onNodeWithText("Back").performClick()
        rule.waitFor { rule.shown("World News") }
        assertFalse(player.player!!.playWhenReady)
    }

    /** The Audio dialog lists the stream's audio tracks; picking one overrides the audio selection. */
    @Test fun audioTrack() {
        play("Local News")
        choose("Audio", "Audio Track 1 (AAC \u2022 Mono)")
        rule.waitFor { overridden(C.TRACK_TYPE_AUDIO) }
    }

    /** The Quality dialog lists the video tracks; picking one overrides the video selection, Auto clears it. */
    @Test fun videoQuality() {
        play("Local News")
        choose("Quality", "240p")
        rule.waitFor { overridden(C.TRACK_TYPE_VIDEO) }
        panel()
        rule.onNodeWithText("Auto (Adaptive Bandwidth)").performScrollTo().performClick()
        rule.waitFor { !overridden(C.TRACK_TYPE_VIDEO) && !rule.shown("VOLUME GAIN BOOST") }
    }

    /** The Speed dialog sets the player's speed. */
    @Test fun speed() {
        play("Local News")
        choose("Speed", "2.0x")
        rule.waitFor { player.player!!.playbackParameters.speed == 2f }
    }

    /** The live buffer row's preset button moves to the next preset and rebuilds the player on the same stream. */
    @Test fun bufferPreset() {
        play("Local News")
        val before = player.player
        controls()
        rule.onNodeWithText("BALANCED").performClick()
        rule.waitFor { rule.shown("EXTENDED") }
        assertEquals(BufferPreset.EXTENDED, player.bufferPreset)
        assertNotSame(before, player.player)
        assertEquals("https://portal.example/live/demo/demo123/1001.ts", player.currentUrl)
    }

    /** The settings panel's preset card (TrackSettingsContent) applies the preset and closes the panel. */
    @Test fun bufferPresetFromPanel() {
        play("Local News")
        panel()
        rule.onNodeWithText("Extended read-ahead").performScrollTo().performClick()
        rule.waitFor { player.bufferPreset == BufferPreset.EXTENDED && !rule.shown("VOLUME GAIN BOOST") }
        assertEquals("https://portal.example/live/demo/demo123/1001.ts", player.currentUrl)
    }

    /** A stream that fails shows its error with Retry, which loads it again. */
    @Test fun retryAfterError() {
        rule.waitFor { rule.shown("Local News") }
        val db = (rule.activity.iptvRepository as ChannelSyncRepository).database
        runBlocking(Dispatchers.IO) {
            db.categoryDao().insertCategories(listOf(CategoryEntity("9", "Broken", "LIVE", 1)))
            db.channelDao().insertChannels(listOf(ChannelEntity("b1", 1, "Broken Stream", "http://tv.example/missing.ts", categoryId = "9")))
        }
        rule.waitFor { rule.shown("Broken") }
        rule.onNodeWithText("Broken").performClick()
        open("Broken Stream")
        rule.waitFor { rule.shown("Retry") }
        val loads = { server.requests().count { it.path.endsWith("/missing.ts") } }
        val before = loads()
        rule.onAllNodesWithText("Retry")[0].performClick()
        rule.waitFor { loads() > before }
    }

    /** PiP puts the activity into picture-in-picture. */
    @Test fun pictureInPicture() {
        play("Local News")
        controls()
        rule.onNodeWithText("PiP").performClick()
        assertTrue(rule.activity.isInPictureInPictureMode)
    }

    /** On a TV, the overlay's Remote opens the virtual remote; its ◀ lowers the player's volume. */
    @Test fun tvRemote() {
        shadowOf(rule.activity.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        play("Local News")
        controls()
        rule.onNodeWithText("Remote").performClick()
        rule.waitFor { rule.shown("Virtual Remote") }
        rule.onNodeWithText("◀").performClick()
        rule.waitFor { player.player!!.volume < 1f }
        assertEquals(0.9f, player.playbackState.value.volume, 0.001f)
    }

    /** "✕ Subtitles Off" disables text tracks. */
    @Test fun subtitlesOff() {
        play("Local News")
        panel()
        rule.onNodeWithText("\u2715 Subtitles Off").performScrollTo().performClick()
        rule.waitFor { C.TRACK_TYPE_TEXT in player.player!!.trackSelectionParameters.disabledTrackTypes }
    }

    /** The volume gain row sets the boost level. */
    @Test fun audioBoost() {
        play("Local News")
        panel()
        rule.onNodeWithText("150%").performClick()
        rule.waitFor { player.boostLevel == 150 && player.playbackState.value.audioBoostPercent == 150 }
    }

    /** The PCM card turns the stereo downmix off and rebuilds the player on the same stream. */
    @Test fun stereoDownmix() {
        play("Local News")
        val before = player.player
        panel()
        rule.onNodeWithText("\uD83C\uDFA7 PCM Stereo Safe: ON (AC3/DTS Decoded)").performClick()
        rule.waitFor { rule.shown("\uD83C\uDFA7 Audio Mode: Device Passthrough") }
        assertFalse(player.downmixStereo)
        assertNotSame(before, player.player)
        assertEquals(Int.MAX_VALUE, player.player!!.trackSelectionParameters.maxAudioChannelCount)
    }

    /** "Retry (Software)" rebuilds the player with software decoders on the same stream. */
    @Test fun softwareDecoding() {
        play("Local News")
        panel()
        rule.onNodeWithText("Retry (Software)").performClick()
        rule.waitFor { player.decoderMode == DecoderMode.SOFTWARE && player.playbackState.value.decoderMode == DecoderMode.SOFTWARE }
        assertEquals("https://portal.example/live/demo/demo123/1001.ts", player.currentUrl)
    }

    /** The aspect chip cycles the ratio. */
    @Test fun aspectRatio() {
        play("Local News")
        panel()
        rule.onNodeWithText("\uD83D\uDCD0 Fit").performClick()
        rule.waitFor { rule.shown("\uD83D\uDCD0 Fill") }
        assertEquals(AspectRatio.FILL, player.playbackState.value.aspectRatio)
    }

    /** "📺 VLC" offers the stream to other players (a chooser over ACTION_VIEW of the stream URL). */
    @Test fun externalPlayer() {
        play("Local News")
        panel()
        rule.onNodeWithText("\uD83D\uDCFA VLC").performClick()
        val chooser = shadowOf(rule.activity).nextStartedActivity
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://portal.example/live/demo/demo123/1001.ts", view.dataString)
        assertEquals("Local News", view.getStringExtra("title"))
    }
}
