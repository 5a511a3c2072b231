/*
 * Launches MainActivity in a fresh app and checks that its repository was injected and that the
 * AUTHENTICATE and WATCH FREE texts are on the screen.
 */
package com.selsatec.iptv.ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun withoutSavedSessionStartsAtLogin() {
        assertNotNull(rule.activity.iptvRepository)
        // performScrollTo comes first because assertIsDisplayed fails for a node outside the
        // visible area.
        rule.onNodeWithText("AUTHENTICATE").performScrollTo().assertIsDisplayed()
        rule.onNodeWithText("WATCH FREE").performScrollTo().assertIsDisplayed()
    }
}
