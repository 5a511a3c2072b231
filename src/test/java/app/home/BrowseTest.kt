package app.home

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.sync.ChannelSyncRepository
import com.selsatec.iptv.core.data.db.ChannelEntity
import com.selsatec.iptv.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** HOME with a saved session: favourites, search and series, on the stand-in panel's catalogue (synced at HOME). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class BrowseTest {
    private val server = startStub().also { saveDemoSession() }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule(order = -2) val applies = SnapshotApplyRule()

    @After fun stop() = server.stop()

    /** A held OK stars a channel, "⭐ FAVORITES" lists it alone; its ★ takes it off again. */
    @Test fun starredChannelIsListedUnderFavourites() {
        rule.waitForText("Local News")
        rule.onNodeWithText("Local News").performTouchInput { longClick() }
        rule.waitForText("★")
        rule.onNodeWithText("⭐ FAVORITES").performClick()
        rule.waitForText("World News", shown = false)
        rule.waitForText("Local News")
        rule.onNodeWithText("★").performClick()
        rule.waitForText("Local News", shown = false)
    }

    /** The search field lists the channels found by name. */
    @Test fun searchFindsChannelsByName() {
        rule.waitForText("Local News")
        rule.onNodeWithText("Search 50,000+ live channels, movies & series...").performTextInput("World")
        rule.waitForText("Local News", shown = false)
        rule.waitForText("World News")
    }

    /** On a narrow screen, the search finds are listed in the channel panel (ChannelListContent); a chosen one plays. */
    @Config(qualifiers = "w400dp-h700dp-mdpi")
    @Test fun narrowSearchListsFindsInChannelPanel() {
        rule.waitForText("Local News")
        rule.onNodeWithText("Search 50,000+ live channels, movies & series...").performTextInput("World")
        rule.waitFor { rule.shown("\ud83d\udcfa CHANNELS (", substring = true) }
        rule.onNodeWithText("World News").performClick()
        rule.waitFor { rule.shown("Skip Ad") }
    }

    /** The category search keeps the categories whose name holds the text. */
    @Test fun categorySearchFiltersCategories() {
        rule.waitForText("News")
        rule.onNodeWithText("Search categories...").performTextInput("spo")
        rule.waitForText("News", shown = false)
        rule.waitForText("Sports")
    }

    /** A series opens its episodes from the panel; choosing one closes the dialog. */
    @Test fun seriesShowsItsEpisodes() {
        rule.waitForText("Local News")
        rule.onNodeWithText("Web Series & Dramas").performClick()
        rule.waitForText("Sample Show")
        rule.onNodeWithText("Sample Show").performClick()
        rule.waitForText("Select an episode to watch")
        rule.waitForText("S1 E2 • Second Step")
        rule.onNodeWithText("S1 E1 • Pilot").performClick()
        rule.waitForText("Select an episode to watch", shown = false)
    }

    /** A search shows no more than the first 250 channels found. */
    @Test fun searchShowsAtMost250Channels() {
        rule.waitForText("Local News")
        val dao = (rule.activity.iptvRepository as ChannelSyncRepository).database.channelDao()
        runBlocking { dao.insertChannels((1..300).map { ChannelEntity("cap$it", it, "Cap $it", "http://tv.example/$it.ts", categoryId = "101") }) }
        rule.onNodeWithText("Search 50,000+ live channels, movies & series...").performTextInput("Cap")
        rule.waitForText("250 Available")
    }

    /** Waits for [text], letting the main looper's clock run (the player's and the ad's timers wait on it). */
    private fun idleUntilShown(text: String) = rule.waitFor { rule.shown(text) }

    /** Back from the player, the premiere card features the channel played; its VIP badge stars it. */
    @Test fun premiereCardFeaturesTheChannelPlayed() {
        idleUntilShown("Local News")
        rule.onNodeWithText("Local News").performClick()
        idleUntilShown("Skip Ad")
        rule.onNodeWithText("Skip Ad").performClick()
        idleUntilShown("Back")
        rule.onNodeWithText("Back").performClick()
        idleUntilShown("+ VIP LIST")
        // A popup ad may lie over the list by now: the badge's click is run without a touch.
        rule.onNodeWithText("+ VIP LIST").performSemanticsAction(SemanticsActions.OnClick)
        idleUntilShown("★ IN VIP LIST")
    }
}
