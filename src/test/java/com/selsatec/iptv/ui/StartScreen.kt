/*
 * Runs MainActivity under Robolectric with native graphics on a 480 by 960 dp xhdpi screen. It
 * saves the window as a PNG and prints every text node. Kotlin runs the property initializers and
 * the init block in declaration order. So the server is started, HostSetting.PROPERTY set and
 * ShadowCodecs registered while the class is being built, before the rule launches the activity.
 */
package com.selsatec.iptv.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.network.HostSetting
import app.playback.ShadowCodecs
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer
import java.io.File

/**
 * The start command (README): runs the app's MainActivity under Robolectric, its outside hosts sent to the local
 * stand-in server, saves the screen as target/start-screen.png and prints the texts shown on it.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h960dp-xhdpi")
class StartScreen {
    /**
     * Started while the test instance is built, so the property already holds this server's
     * address when the activity starts.
     */
    private val server = StubServer.start(0).also { System.setProperty(HostSetting.PROPERTY, it.baseUrl()) }

    init {
        ShadowCodecs.register()
    }

    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun start() {
        // Waits for Compose to go idle so the frame drawn below is the settled start screen.
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        // The bitmap takes the decor view's laid-out size. At xhdpi (2 px per dp) the 480 by 960
        // dp screen is 960 by 1920 px.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // View.draw runs on the UI thread, where the view hierarchy must be touched.
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${file.absolutePath}; texts on it:")
        // The always-true matcher on the unmerged tree takes every node, so texts merged into a
        // parent button are still printed one by one.
        rule.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes().forEach { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  ${it.text}") }
        }
        server.stop()
    }
}
